// Minified names of androidx.fragment classes used by the decompiled sources.
package androidx.fragment.app

/**
 * Second name for FragmentTransaction, and both names denote the same type.
 */
typealias a_2 = FragmentTransaction
