package com.quanoria.android.apps.roomtrip

/** The park download's name for the stored park resorts (ParkResortsRepositoryImpl). */
typealias ParkResortsLocalDataSource = RoomParkResortsDataSource
