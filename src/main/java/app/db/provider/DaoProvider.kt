/*
 * Maps an integer id to a newly built data-access or configuration object, so the instance acts as
 * a no-argument factory that callers invoke when they need it. Each invoke constructs a fresh
 * object. Most ids pass the shared database, while ids 0, 8 and 9 pass only the constant 0.
 */
package app.db.provider

import com.quanoria.android.apps.room.AppDatabase_Impl
import com.quanoria.android.apps.roomtrip.dao.TalvaRiaAdapters
import com.quanoria.android.apps.roomtrip.dao.RalneNoAdapters
import com.quanoria.android.apps.roomtrip.dao.PendingPurchasesConfig
import com.quanoria.android.apps.roomtrip.dao.ProtocolsAndFlags
import com.quanoria.android.apps.roomtrip.dao.RemoteConfigFlags
import com.quanoria.android.apps.roomtrip.dao.RouteDao
import com.quanoria.android.apps.roomtrip.dao.TripDao
import com.quanoria.android.apps.roomtrip.dao.TripsDao_Impl
import com.quanoria.android.apps.roomtrip.dao.WaypointAdapters
import com.quanoria.android.apps.roomtrip.dao.LocationDao
import com.quanoria.android.apps.roomtrip.dao.ParkResortsDaoImpl
import functions.ActionCallback

class DaoProvider(@JvmField val database: AppDatabase_Impl, @JvmField val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        // An id outside 0..9, negatives included, falls through to TalvaRiaAdapters, so an unknown
        // id never throws but quietly yields that type.
        return when (id) {
            0 -> ProtocolsAndFlags(0)
            1 -> ParkResortsDaoImpl(database)
            2 -> RalneNoAdapters(database)
            3 -> TripsDao_Impl(database)
            4 -> RouteDao(database)
            5 -> TripDao(database)
            6 -> LocationDao(database)
            7 -> WaypointAdapters(database)
            8 -> PendingPurchasesConfig(0)
            9 -> RemoteConfigFlags(0)
            else -> TalvaRiaAdapters(database)
        }
    }
}
