/*
 * Lists the orientation requests a screen can pass to updateOrientation.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

enum class OrientationMode {
    Unlocked,
    Portrait,
    Landscape,
    SmallScreenPortrait,
    SmallScreenLandscape
}
