// Minified name of the coil3 image type used by the decompiled sources.
package coil3

/**
 * Code that refers to k_2 gets coil3's Image type itself.
 */
typealias k_2 = Image
