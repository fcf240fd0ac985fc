/*
 * Turns one callback class into several unrelated handlers, and the integer mode picks which one
 * runs. The four constructor slots have no fixed types, so each branch casts them to what that
 * branch needs, and a wrong type throws ClassCastException. Most branches return Unit after
 * writing to Compose state or calling a callback. Mode 2 instead returns the object it builds
 * around an orientation listener.
 */
package app.capture

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.OrientationEventListener
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.p_2
import androidx.compose.ui.text.K_2
import com.quanoria.android.apps.tracker.app.ui.`AppDrawerContentKt$AppDrawerContent$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$items$default$1`
import com.quanoria.android.apps.tracker.app.ui.`AppDrawerContentKt$AppDrawerContent$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$items$default$3`
import com.quanoria.android.apps.tracker.app.ui.`AppDrawerContentKt$AppDrawerContent$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$items$default$4`
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ScreenOrientationListener
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.barometer.talvaria.model.BoatEmoji
import com.quanoria.android.barometer.datasource.BluetoothDialogs
import com.quanoria.android.barometer.datasource.DataSource
import com.quanoria.android.barometer.datasource.DataSourceViewModel
import core.LambdaFactory
import app.callbacks.NavEntry
import core.OrientationHolder
import drawer.DrawerScope
import emojis.appendEmoji
import functions.ContentCallback
import functions.SimpleCallback
import functions.ValueCallback
import history.HistoryContent
import java.util.ArrayList
import kotlin.collections.emptyList
import kotlin.jvm.internal.Ref
import permissions.LocaleUtils

/**
 * The same slot means something different in each mode: for example, first is a Ref.BooleanRef in
 * mode 0, an item list in mode 1 and a Context in modes 2 and 5.
 */
class ActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int
) : ValueCallback {

    override fun invoke(it: Any?): Any? {
        // Any mode above 5 falls through to the else branch, which treats the argument as a
        // DataSource.
        when (mode) {

            // Sets the shared flag before handing the entry on, so the caller can tell the
            // callback ran even if addEntry throws.
            0 -> {
                val entry = it as NavEntry
                (first as Ref.BooleanRef).element = true
                // addEntry always receives an empty argument list from this path.
                val args = emptyList<Any?>()
                (second as CoordinatesDisplayFormatFlowCollector)
                    .addEntry(third as LambdaFactory, fourth as Bundle, entry, args)
            }


            // Adds one lazy-list row per element of the list that exists at this moment. The row
            // content gets the list, drawer scope, drawer state and callback, and no row keys are
            // given.
            1 -> {
                it as LazyListScope
                val items = first as ArrayList<*>
                it.items(
                    items.size,
                    null,
                    `AppDrawerContentKt$AppDrawerContent$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$items$default$3`(
                        `AppDrawerContentKt$AppDrawerContent$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$items$default$1`.INSTANCE,
                        items
                    ),
                    androidx.compose.runtime.internal.composableLambdaInstance(
                        -632812321,
                        true,
                        `AppDrawerContentKt$AppDrawerContent$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$$inlined$items$default$4`(
                            items,
                            second as DrawerScope,
                            third as DrawerState,
                            fourth as ValueCallback
                        )
                    )
                )
            }

            // Builds a listener that reports device rotation into the holder and the int state.
            2 -> {
                val orientationHolder = second as OrientationHolder
                val showContent = third as MutableIntState

                val listener: OrientationEventListener = ScreenOrientationListener(
                    first as Context,
                    orientationHolder,
                    showContent
                )

                // When the device cannot detect orientation, the listener stays disabled and the
                // branch only logs.
                if (listener.canDetectOrientation()) {
                    listener.enable()
                } else {
                    println("============ camera cant")
                }

                val state = fourth as MutableState<*>

                // This value replaces the Unit that the other modes return.
                return androidx.compose.animation.core.E_2(10, listener, state)
            }

            // Asks for Integer.MAX_VALUE rows, and the index-driven HistoryContent lambda fills
            // each one.
            3 -> {
                it as LazyListScope
                it.items(
                    Integer.MAX_VALUE,
                    itemContent = androidx.compose.runtime.internal.composableLambdaInstance(
                        -2012852475,
                        true,
                        HistoryContent(first as MutableIntState, second as p_2, third as K_2, fourth as ArrayList<*>, 1)
                    )
                )
            }

            4 -> {
                // A null text state counts as an empty string, so the emoji is appended to "".
                val str = appendEmoji(it as BoatEmoji, (third as MutableState<*>).value as String? ?: "")
                // The sail type must already be chosen; a null value throws NullPointerException
                // here.
                val boatType = ((fourth as MutableState<*>).value as SailType?)!!
                // Only the UP emoji sets the flag; every other emoji passes false.
                val showEmoji = it == BoatEmoji.UP
                (first as ContentCallback).invoke(str, boatType, showEmoji)
                (second as SimpleCallback).invoke()
            }

            // Each path shows one of two dialogs: if second holds a value, the visible dialog in
            // third, otherwise the open dialog in fourth.
            5 -> {
                if (it as Boolean) {
                    // Below API 31 no runtime check is made. From API 31 the dialog opens only
                    // when the BLUETOOTH_CONNECT check returns 0, and otherwise nothing happens.
                    if (Build.VERSION.SDK_INT < 31) {
                        if ((second as MutableState<*>).value != null) {
                            BluetoothDialogs.setVisible(third as MutableState<Boolean>, true)
                        } else {
                            println("======== bluetooth dialog wtf 2")
                            BluetoothDialogs.setOpen(fourth as MutableState<Boolean>, true)
                        }
                    } else if (LocaleUtils.checkSelfPermission(first as Context, "android.permission.BLUETOOTH_CONNECT") == 0) {
                        if ((second as MutableState<*>).value != null) {
                            BluetoothDialogs.setVisible(third as MutableState<Boolean>, true)
                        } else {
                            println("======== bluetooth dialog wtf 1")
                            BluetoothDialogs.setOpen(fourth as MutableState<Boolean>, true)
                        }
                    }
                } else if ((second as MutableState<*>).value != null) {
                    BluetoothDialogs.setVisible(third as MutableState<Boolean>, true)
                } else {
                    println("======== bluetooth dialog wtf 3")
                    BluetoothDialogs.setOpen(fourth as MutableState<Boolean>, true)
                }
            }

            else -> {
                // Only GPS switches the repository's source and fires the callback; Bluetooth and
                // NMEA just raise their dialog flags.
                when (it as DataSource) {
                    DataSource.GPS -> {
                        (first as DataSourceViewModel).locationRepository.selectSource(LocationSource.GPSSource)
                        (second as SimpleCallback).invoke()
                    }
                    DataSource.BLUETOOTH -> (third as MutableState<Boolean>).value = true
                    DataSource.NMEA -> (fourth as MutableState<Boolean>).value = true
                }
            }

        }
        return Unit
    }
}
