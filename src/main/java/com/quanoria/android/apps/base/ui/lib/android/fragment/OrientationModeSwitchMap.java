/*
 * Builds, once at class load, a table from OrientationMode ordinals to the fixed case numbers 1 to
 * 5 used when switching over the enum. The array is sized to the enum's constant count at run
 * time. Each entry is set inside its own try, so a constant missing at run time leaves its slot at
 * 0 rather than failing the whole table. Any ordinal not listed also maps to 0.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment;

public abstract class OrientationModeSwitchMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$base$ui$lib$android$fragment$OrientationMode;

    static {
        int[] iArr = new int[OrientationMode.values().length];
        try {
            iArr[OrientationMode.Portrait.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
            ;
        }
        try {
            iArr[OrientationMode.Landscape.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
            ;
        }
        try {
            iArr[OrientationMode.SmallScreenPortrait.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
            ;
        }
        try {
            iArr[OrientationMode.SmallScreenLandscape.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
            ;
        }
        try {
            iArr[OrientationMode.Unlocked.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
            ;
        }
        $SwitchMap$com$freemium$android$apps$base$ui$lib$android$fragment$OrientationMode = iArr;
    }
}
