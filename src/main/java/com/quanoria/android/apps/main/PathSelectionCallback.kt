/*
 * Handles a Boolean result: when it is true and pathState holds a non-null Pair, the path of the
 * File in its second slot goes to onPathChosen. A false value or a null Pair does nothing.
 */
package com.quanoria.android.apps.main

import androidx.compose.runtime.Y_2
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import java.io.File

class PathSelectionCallback(
    @JvmField val pathState: Y_2<*>,
    @JvmField val onPathChosen: RouteNavigationCallback,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        if (p1 as Boolean) {
            val value = pathState.value as Pair<*, *>?
            if (value != null) {
                val path = (value.second as File).path
                onPathChosen.invoke(path)
            }
        }
        return Unit
    }
}
