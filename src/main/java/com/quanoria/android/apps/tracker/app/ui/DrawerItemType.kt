/*
 * Lists the kinds of drawer entries passed to the click callback.
 */
package com.quanoria.android.apps.tracker.app.ui

enum class DrawerItemType {
    SETTINGS,
    PREMIUM,
    WEB_PANEL,
    CONTACT_US,
    SHOW_INTRO,
    MORE_APPLICATIONS,
    RATE_US,
    SHARE_WITH_FRIENDS
}
