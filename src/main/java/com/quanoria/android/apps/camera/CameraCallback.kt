package com.quanoria.android.apps.camera

import android.net.Uri

/**
 * Adapts a two-argument callback to a one-argument one; kind selects which argument is forwarded.
 */
public class CameraCallback(public val callback: (Any?) -> Any?, public val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0 the first argument must be a Uri, otherwise the cast throws.
                val uri = p1 as Uri
                callback(uri)
                return Unit
            }
            else -> {
                // the second argument is a packed offset; one of its components is forwarded
                callback(n0.b_2.e((p2 as n0.b_2).a))
                return Unit
            }
        }
    }
}
