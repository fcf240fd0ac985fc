/*
 * A one-argument function that ignores its input and always returns null.
 */
package com.quanoria.android.barometer.parkresorts

import kotlin.jvm.internal.Lambda

object ParkResortsItemDefault1 : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
