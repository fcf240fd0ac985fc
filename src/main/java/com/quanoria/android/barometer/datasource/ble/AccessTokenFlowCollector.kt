/*
 * Acts as one function object whose integer kind picks which behaviour runs, reading its two
 * stored values and the call argument through unchecked casts, so a wrong type fails with
 * ClassCastException only when invoked. Kind 0 handles a Bluetooth permission result, kinds 1 and
 * 2 add clickable rows to a lazy list, kind 3 forwards register field text, kind 4 attaches a
 * lifecycle observer, and any other kind writes an offline map entity.
 */
package com.quanoria.android.barometer.datasource.ble

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.quanoria.android.barometer.paddlespots.RalneNoItem
import com.quanoria.android.barometer.parkresorts.details.ParkResortItem
import com.alnebex.featurelogin.model.RegisterField
import compat.LocaleUtils
import dao.OfflineMapDao
import database.SqlConnection
import app.offlinemap2.OfflineMapEntity
import parks.ParkInfo
import spots.PaddleSpots

// Callback shared by several screens; kind selects which one runs.
class AccessTokenFlowCollector(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Bluetooth permission result
                val granted = arg as Boolean
                val bluetoothDevicesVisible = second as MutableState<Boolean>
                if (granted) {
                    // From Android 12 (S), a granted result also needs BLUETOOTH_CONNECT to be
                    // held before the list is shown; older versions show it at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (LocaleUtils.checkSelfPermission(
                                first as Context,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            bluetoothDevicesVisible.value = true
                        }
                    } else {
                        bluetoothDevicesVisible.value = true
                    }
                } else {
                    bluetoothDevicesVisible.value = true
                }
            }

            1 -> {
                // Kinds 1 and 2 share one shape: first holds the data list and second the click
                // callback, and each list element becomes one row.
                val scope = arg as LazyListScope
                val spots = (first as PaddleSpots).spots
                val onSpotClick = second as (Any?) -> Unit
                scope.items(spots) { spot ->
                    RalneNoItem(spot, onSpotClick)
                }
            }

            2 -> {
                val scope = arg as LazyListScope
                val entries = (first as ParkInfo).entries
                val onEntryClick = second as (Any?) -> Unit
                scope.items(entries) { entry ->
                    ParkResortItem(entry, onEntryClick)
                }
            }

            3 -> {
                // An empty field is passed on as null
                val text = arg as String
                // For example "" becomes null while " " is passed on unchanged, since only length
                // zero counts as empty.
                val value = if (text.length == 0) null else text
                (first as (RegisterField, String?) -> Any?).invoke(second as RegisterField, value)
            }

            4 -> {
                val lifecycle = first as Lifecycle
                val observer = second as LifecycleObserver
                // The observer is added here, before the call below receives the same lifecycle
                // and observer together with 1.
                lifecycle.addObserver(observer)
                return com.google.accompanist.permissions.g_2(lifecycle, observer, 1)
            }

            else -> {
                // Any kind outside 0 to 4 lands here and writes the entity held in second through
                // the DAO's adapter on the given connection.
                val connection = arg as SqlConnection
                (first as OfflineMapDao).adapter.write(connection, second as OfflineMapEntity)
            }
        }
        // Every kind except 4, which returns early, ends with Unit.
        return Unit
    }
}
