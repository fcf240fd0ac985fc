/*
 * Maps DrawerItemType ordinals to the case numbers 1 through 8 that switch statements over drawer
 * items use. Any constant not listed keeps 0, the default case.
 */
package com.quanoria.android.apps.tracker.app.ui;

public abstract class DrawerItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$app$ui$DrawerItemType;

    static {
        // Sized by values().length, so every ordinal of the enum indexes inside the array.
        int[] iArr = new int[DrawerItemType.values().length];
        // Each assignment has its own try, so if a constant is missing, the NoSuchFieldError
        // leaves only that slot at 0 and the remaining entries are still filled.
        try {
            iArr[DrawerItemType.SETTINGS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DrawerItemType.PREMIUM.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DrawerItemType.WEB_PANEL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[DrawerItemType.CONTACT_US.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[DrawerItemType.SHOW_INTRO.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[DrawerItemType.MORE_APPLICATIONS.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[DrawerItemType.RATE_US.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[DrawerItemType.SHARE_WITH_FRIENDS.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$com$freemium$android$apps$tracker$app$ui$DrawerItemType = iArr;
    }
}
