/*
 * A content-type lambda that ignores its argument and always returns null.
 */
package com.quanoria.android.barometer.talvaria

val BoatLogsListEmptyContentType = { _: Any? -> null }
