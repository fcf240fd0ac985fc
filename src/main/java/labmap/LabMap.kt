/*
 * A bare static flag, false until some caller sets it.
 */
package labmap

/** Marks that the map library's settings (tile cache, threads, user agent) have been written. */
object LabMap {
    @JvmStatic
    var initialized = false
}
