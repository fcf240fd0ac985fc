// Minified names of androidx.fragment classes used by the decompiled sources.
package androidx.fragment.app

typealias c0 = FragmentManager
typealias W_2 = FragmentManager.OnBackStackChangedListener
typealias a_2 = FragmentTransaction
