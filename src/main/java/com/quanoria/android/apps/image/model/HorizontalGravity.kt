/*
 * Three horizontal alignment choices: leading edge, center, or trailing edge.
 */
package com.quanoria.android.apps.image.model

enum class HorizontalGravity {
  LEADING,
  CENTER,
  TRAILING
}
