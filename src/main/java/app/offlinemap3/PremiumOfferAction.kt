/*
 * Packs several unrelated actions into one callback, with the id fixed at construction choosing
 * the branch that invoke runs. The branches do these things: clear the offline map table, read
 * every row into OfflineMapEntity objects, narrow an element to a dispatcher, return a constant,
 * open the premium screen, register JSON element descriptors, or format a map entry as text. Each
 * branch casts input to the type it needs. A caller must therefore pair the id with the matching
 * input, or invoke throws ClassCastException.
 */
package app.offlinemap3

import androidx.fragment.app.FragmentActivity
import app.offlinemap2.OfflineMapEntity
import app.provider.ProviderFactory
import app.sqlite.connection.SqlConnection
import descriptor.DescriptorBuilder
import element.ParcelElement
import function.ValueCallback
import json.DoDisplayPhotoAddressFlowCollector
import json.JsonValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.internal.y_2
import premium.PremiumManager

class PremiumOfferAction(val id: Int): ValueCallback {
    override fun invoke(input: Any?): Any? {
        // Ids 0 to 6 have their own branch, and any other id falls through to the map-entry
        // formatter.
        when (id) {
            0 -> {
                val _connection = input as SqlConnection
                // The DELETE has no WHERE clause, so one step removes every row. The finally block
                // closes the statement even if step throws.
                val _stmt = _connection.prepare("DELETE FROM offline_map_entity")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            1 -> {
                val _connection = input as SqlConnection
                val _stmt = _connection.prepare("SELECT * FROM offline_map_entity")
                try {
                    // Column indexes are looked up by name once, before the loop. Renaming a
                    // column in the schema makes getColumnIndexOrThrow fail here rather than
                    // returning wrong data.
                    val _columnIndexOfId = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = androidx.room.util.getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfLongitudeWest = androidx.room.util.getColumnIndexOrThrow(_stmt, "longitude_west")
                    val _columnIndexOfLatitudeNorth = androidx.room.util.getColumnIndexOrThrow(_stmt, "latitude_north")
                    val _columnIndexOfLongitudeEast = androidx.room.util.getColumnIndexOrThrow(_stmt, "longitude_east")
                    val _columnIndexOfLatitudeSouth = androidx.room.util.getColumnIndexOrThrow(_stmt, "latitude_south")
                    val _columnIndexOfTripId = androidx.room.util.getColumnIndexOrThrow(_stmt, "trip_id")
                    val _columnIndexOfSkiResortId = androidx.room.util.getColumnIndexOrThrow(_stmt, "ski_resort_id")
                    // An empty table gives an empty list, never null.
                    val _result = mutableListOf<app.offlinemap2.OfflineMapEntity>()
                    while (_stmt.step()) {
                        val _item: app.offlinemap2.OfflineMapEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpLongitudeWest: Double
                        _tmpLongitudeWest = _stmt.getDouble(_columnIndexOfLongitudeWest)
                        val _tmpLatitudeNorth: Double
                        _tmpLatitudeNorth = _stmt.getDouble(_columnIndexOfLatitudeNorth)
                        val _tmpLongitudeEast: Double
                        _tmpLongitudeEast = _stmt.getDouble(_columnIndexOfLongitudeEast)
                        val _tmpLatitudeSouth: Double
                        _tmpLatitudeSouth = _stmt.getDouble(_columnIndexOfLatitudeSouth)
                        // trip_id and ski_resort_id are nullable columns, so isNull is checked
                        // before reading, which keeps a SQL NULL as Kotlin null.
                        val _tmpTripId: String?
                        if (_stmt.isNull(_columnIndexOfTripId)) {
                            _tmpTripId = null
                        } else {
                            _tmpTripId = _stmt.getText(_columnIndexOfTripId)
                        }
                        val _tmpSkiResortId: Long?
                        if (_stmt.isNull(_columnIndexOfSkiResortId)) {
                            _tmpSkiResortId = null
                        } else {
                            _tmpSkiResortId = _stmt.getLong(_columnIndexOfSkiResortId)
                        }
                        // The arguments must follow the constructor's order: id, name, west,
                        // north, east, south, trip id, ski resort id.
                        _item = OfflineMapEntity(_tmpId,_tmpName,_tmpLongitudeWest,_tmpLatitudeNorth,_tmpLongitudeEast,_tmpLatitudeSouth,_tmpTripId,_tmpSkiResortId)
                        _result.add(_item)
                    }
                    // The list is returned from inside the try block, and the finally block still
                    // closes the statement afterwards.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                // A null input is allowed. The result is non-null only when the element is also a
                // CoroutineDispatcher, and otherwise it is null.
                val obj = input as ParcelElement?
                return if (obj is CoroutineDispatcher) obj else null
            }
            // The input is ignored, and the same constant comes back on every call.
            3 -> return 300L
            4 -> {
                // Only the cast happens here, so a wrong input type throws and a DescriptorBuilder
                // leaves with nothing changed.
                input as DescriptorBuilder
                return Unit
            }
            5 -> {
                    val activity = input as FragmentActivity
                    System.out.println("================= OpenPremiumCallback")
                    try {
                        // A missing manager is turned into an exception that the catch below logs.
                        // Either way the callback returns Unit and never propagates the failure.
                        if (PremiumManager.instance == null)
                            throw IllegalArgumentException("Required value was null.")
                        else
                            PremiumManager.instance!!.openPremium(activity, "ViewApp")
                    } catch (e: Exception) {
                        System.out.println("================= OpenPremiumCallback exc ${e.localizedMessage}")
                    }
                    return Unit
            }
            6 -> {
                val builder = input as DescriptorBuilder
                // Five elements are added under fixed names, each wrapping a ProviderFactory with
                // its own id, 20 through 24. The order of these calls is the order in which the
                // builder receives them.
                DescriptorBuilder.addElement(builder, "JsonPrimitive", DoDisplayPhotoAddressFlowCollector(ProviderFactory(20))
                )
                DescriptorBuilder.addElement(
                    builder,
                    "JsonNull",
                    DoDisplayPhotoAddressFlowCollector(
                    ProviderFactory(21),
                )
                )
                DescriptorBuilder.addElement(builder, "JsonLiteral", DoDisplayPhotoAddressFlowCollector(ProviderFactory(22)))
                DescriptorBuilder.addElement(builder, "JsonObject", DoDisplayPhotoAddressFlowCollector(ProviderFactory(23)))
                DescriptorBuilder.addElement(builder, "JsonArray", DoDisplayPhotoAddressFlowCollector(ProviderFactory(24)))
                return Unit
            }
            else -> {
                // The key goes through y_2.a into the builder, followed by ':' and the value's
                // toString. For key k and value v, the result is the y_2.a form of k, then ':',
                // then v.
                val (key, value) = input as Map.Entry<String, JsonValue>
                val result = java.lang.StringBuilder()
                y_2.a(key, result)
                result.append(':');
                result.append(value)
                return result.toString()
            }
        }
    }
}
