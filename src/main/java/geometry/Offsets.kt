@file:JvmName("Offsets")

package geometry

import androidx.compose.ui.input.pointer.PointerInputChange

/** The x of a pointer change's position, for Java callers (the position is an inline Offset). */
fun x(change: PointerInputChange): Float = change.position.x
