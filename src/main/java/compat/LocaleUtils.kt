/*
 * Thin static pass-throughs: each call goes straight to one ContextCompat method, with no caching
 * or extra checks.
 */
package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** Permission and resource look-ups that work on every API level (ContextCompat). */
object LocaleUtils {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    /**
     * Same result as checkSelfPermission; both names run ContextCompat.checkSelfPermission for
     * this app.
     */
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun getColorStateList(context: Context, resourceId: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, resourceId)
}
