// Minified names of androidx.core classes used by the decompiled sources.
package P0

typealias d_2 = androidx.core.content.ContextCompat
