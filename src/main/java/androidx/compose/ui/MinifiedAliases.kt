/*
 * Binds aliases to Modifier, to Modifier's companion and to Alignment's companion.
 */
package androidx.compose.ui

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias b_2 = Alignment.Companion
typealias m_2 = Modifier.Companion
typealias p_2 = Modifier
