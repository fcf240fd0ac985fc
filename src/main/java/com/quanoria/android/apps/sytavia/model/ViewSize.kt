/*
 * Three view sizes, whose ordinals run 0 to 2 from SMALL to BIG.
 */
package com.quanoria.android.apps.sytavia.model

enum class ViewSize {
    SMALL,
    REGULAR,
    BIG,
}
