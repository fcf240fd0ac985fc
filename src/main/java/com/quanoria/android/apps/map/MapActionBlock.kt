/*
 * Packs several unrelated UI actions behind one zero-argument function object, so each can be
 * passed where a lambda is expected. The constructor stores four untyped arguments and an integer
 * kind. invoke() casts those arguments to the types that kind needs, so every caller must pair a
 * kind with matching arguments or a ClassCastException follows. Kinds 0 to 3 return Unit, and any
 * other kind returns what k_2 returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quanoria.android.apps.map

import android.content.Context
import android.os.Build
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Y_2
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputState
import com.evritec.osmandcompose.b_2
import history.HistoryData
import kotlin.jvm.internal.Ref
import ui.map.MapDataUI
import java.util.Calendar
import java.util.Date
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import androidx.core.content.ContextCompat

// kind selects which of the bundled actions invoke() runs; argN meaning depends on it.
class MapActionBlock(val arg0: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val boundingBox = arg0 as BoundingBox?
                val mapState = arg1 as MapDataUI
                val mapProperties = arg2 as b_2
                val hasZoomedOnRoute = arg3 as Y_2<Boolean>
                // An explicit bounding box always wins. Otherwise, while hasZoomedOnRoute holds
                // false, a route with zoomOnRoute set wins over the plain location. The flag is
                // only read here.
                if (boundingBox != null) {
                    println("========================= WTF??? 44444? ${mapState.location}")
                    mapProperties.a()
                    mapProperties.b(boundingBox, false)

                } else if (!hasZoomedOnRoute.value && mapState.route?.zoomOnRoute == true) {
                    println("========================= WTF??? 55555? ${mapState.location}")
                    // A route without a bounding box makes this branch do nothing; it does not
                    // fall back to the location.
                    val boundingBox = mapState.route?.boundingBox
                    if (boundingBox != null) {
                        mapProperties.a()
                        mapProperties.b(boundingBox, false)
                    }
                } else if (!hasZoomedOnRoute.value) {
                    val location = mapState.location
                    println("========================= WTF??? 333333? $location")
                    if (location != null) {
                        mapProperties.a()
                        // Throws if e or its controller is null; otherwise animates to the
                        // location at zoom 18.0 with speed 0.
                        val controller = mapProperties.e?.controller
                            ?: throw IllegalStateException("Invalid Map attached!")
                        (controller as MapController).animateTo(location, 18.0, 0L)
                    }
                }
                Unit
            }
            1 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val context = arg0 as Context
                // Below API 31 both permissions count as granted, because they are runtime
                // permissions only from that level on; 0 is PERMISSION_GRANTED.
                val connectGranted =
                    sdkInt < 31 || ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0
                val scanGranted =
                    sdkInt < 31 || ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == 0
                // The HistoryData action runs only when both are granted. Otherwise one permission
                // is requested: scan through arg2 when connect is already held, and connect
                // through arg3 in every other case.
                if (connectGranted && scanGranted) {
                    (arg1 as HistoryData).invoke()
                } else if (connectGranted) {
                    (arg2 as androidx.activity.compose.h_2).a("android.permission.BLUETOOTH_SCAN")
                } else {
                    val connectLauncher = arg3 as androidx.activity.compose.h_2
                    if (scanGranted) {
                        connectLauncher.a("android.permission.BLUETOOTH_CONNECT")
                    } else {
                        connectLauncher.a("android.permission.BLUETOOTH_CONNECT")
                    }
                }
                Unit
            }
            2 -> {
                val timePickerState = arg1 as TimePickerState
                val hour = timePickerState.hour
                val calendar = arg0 as Calendar
                // Changes the shared Calendar in place, keeping its date, seconds and
                // milliseconds.
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, timePickerState.e.h())
                val time: Date = calendar.time
                (arg2 as (Date) -> Unit)(time)
                (arg3 as () -> Unit)()
                Unit
            }
            3 -> {
                // Both fields must parse as Int: "12" and "30" call arg0(12, 30) then arg3, while
                // "12" and "" call neither.
                val first =
                    ((arg1 as Ref.ObjectRef<TextInputState>).element.text.value as String).toIntOrNull()
                if (first != null) {
                    val second =
                        ((arg2 as Ref.ObjectRef<TextInputState>).element.text.value as String).toIntOrNull()
                    if (second != null) {
                        (arg0 as (Int, Int) -> Unit)(first, second)
                        (arg3 as () -> Unit)()
                    }
                }
                Unit
            }
            else -> com.evritec.osmandcompose.k_2(
                arg0 as MapView,
                arg1 as com.evritec.osmandcompose.g_2,
                arg2 as b_2,
                arg3 as com.evritec.osmandcompose.A_2
            )
        }
    }
}
