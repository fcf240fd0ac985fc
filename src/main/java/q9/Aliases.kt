// Minified names of kotlin stdlib classes used by the decompiled sources, pointed at the real classes.
package q9

typealias u_2 = kotlin.Unit
