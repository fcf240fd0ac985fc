@file:JvmName("PackedSize")

package geometry

import androidx.compose.ui.unit.IntSize

/**
 * A measured size as the decompiled Java callbacks read it (Java can't unbox Compose's IntSize):
 * width in the high 32 bits, height in the low 32 bits.
 */
fun packedValue(size: Any?): Long = (size as IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }
