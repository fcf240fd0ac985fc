/*
 * Lists the two corners, bottom-start and top-end, an annotation may take.
 */
package com.quanoria.android.apps.map

enum class MapboxAnnotationPlacement {
    BOTTOM_START,
    TOP_END,
}
