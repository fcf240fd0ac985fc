/*
 * Ignores its argument; every selector other than 16 yields Unit rather than a Boolean.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

/**
 * The mapping of a call whose success carries no body: [selector] 16 (the only one the account
 * calls use) answers true.
 */
class AdsHelperFunction(val selector: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (selector) {
        16 -> true
        else -> Unit
    }
}
