package com.quanoria.android.apps.networktrip

/** The park download's name for the bike park catalogue (ParkResortsRepositoryImpl). */
typealias ParkResortsNetworkDataSource = ParkResortsDataSource
