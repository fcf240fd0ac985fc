/*
 * Four grid item sizes, whose ordinals run 0 to 3 from SMALL to HUGE.
 */
package com.quanoria.android.apps.sytavia.model

enum class GridItemSize {
    SMALL,
    MEDIUM,
    LARGE,
    HUGE,
}
