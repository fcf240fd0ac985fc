package com.quanoria.android.apps.roomofflinemaps

import offlinemapsdao.OfflineMapDao

/**
 * The stored offline maps as the map repository reaches them (the role DI case 64 gave the merged
 * DelegateHolder, kind 15).
 */
class RoomOfflineMapsDataSource(val dao: OfflineMapDao)
