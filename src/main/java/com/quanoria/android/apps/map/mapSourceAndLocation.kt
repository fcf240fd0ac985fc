/*
 * Prints the given map source, which may be null, to standard output.
 */
package com.quanoria.android.apps.map

fun MapSourceAndLocation(mapSource: String?) {
    System.out.println("===== MAP ROUUUUUUUUU $mapSource")
}
