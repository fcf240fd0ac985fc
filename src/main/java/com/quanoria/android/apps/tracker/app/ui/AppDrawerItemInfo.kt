package com.quanoria.android.apps.tracker.app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One drawer entry: the action it triggers, its title and icon. [primary] is set for the entries
 * of the app's own screens (settings, premium).
 */
class AppDrawerItemInfo(
    @JvmField val drawerOption: DrawerItemType,
    @JvmField @StringRes val titleRes: Int,
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField val primary: Boolean
)
