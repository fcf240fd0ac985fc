/*
 * Describes a screen by key, optional options menu resource and orientation mode.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

data class Navigation(
    val key: String,
    val optionsMenuId: Int? = null,
    val orientationMode: OrientationMode = OrientationMode.Unlocked
) : FragmentCallbacks
