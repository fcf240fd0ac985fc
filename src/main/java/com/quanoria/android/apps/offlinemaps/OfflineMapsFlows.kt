package com.quanoria.android.apps.offlinemaps

import android.content.Context
import app.trip.model.OfflineMap
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Each list of stored maps as the screen content, with the size of the tile cache. */
internal fun Flow<List<OfflineMap>>.mapToCache(context: Context, repository: MapRepositoryImpl): Flow<ContentState> =
    flow { collect(OfflineMapsStateMapper(this, context, repository)) }
