/*
 * Enumerates the four styles that a button component can take.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

 enum class ButtonStyle {
    NORMAL,
    DESTRUCTIVE,
    WHITE,
    BLACK
}
