/*
 * Holds the fixed list of navigation drawer entries shown by the app. Each entry pairs a drawer
 * item type with a string resource for its label and a drawable resource for its icon.
 */
package app.di;

import collections.CollectionsUtils;

import com.quanoria.android.apps.tracker.app.ui.AppDrawerItemInfo;
import com.quanoria.android.apps.tracker.app.ui.DrawerItemType;
import com.telvilor.coreui.R;

import java.util.ArrayList;

public abstract class DrawerItems {

    /**
     * Built once when the class loads and shared through a static field. The list is a plain
     * ArrayList, so a change made by any caller is seen by every other reader. The fourth
     * constructor argument is true for the SETTINGS and PREMIUM entries and false for the other
     * five.
     */
    public static final ArrayList<AppDrawerItemInfo> items = CollectionsUtils.arrayListOf(new AppDrawerItemInfo[]{
            new AppDrawerItemInfo(DrawerItemType.SETTINGS, R.string.settings, com.quanoria.android.apps.R.drawable.ic_nav_settings, true),
            new AppDrawerItemInfo(DrawerItemType.SHOW_INTRO, R.string.configure_boat, com.quanoria.android.apps.R.drawable.ic_nav_intro, false),
            new AppDrawerItemInfo(DrawerItemType.PREMIUM, R.string.premium, com.quanoria.android.apps.R.drawable.ic_nav_premium, true),
            new AppDrawerItemInfo(DrawerItemType.CONTACT_US, R.string.contact_us, com.quanoria.android.apps.R.drawable.ic_nav_contact, false),
            new AppDrawerItemInfo(DrawerItemType.MORE_APPLICATIONS, R.string.more_applications, com.quanoria.android.apps.R.drawable.ic_nav_apps, false),
            new AppDrawerItemInfo(DrawerItemType.RATE_US, R.string.rate_us, com.quanoria.android.apps.R.drawable.ic_nav_rate, false),
            new AppDrawerItemInfo(DrawerItemType.SHARE_WITH_FRIENDS, R.string.share_with_friends, com.quanoria.android.apps.R.drawable.ic_nav_share, false),
     });
}
