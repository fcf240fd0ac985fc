/*
 * Filled once, when the class is initialized, from eighteen named SettingsItem constants to case
 * numbers 1 through 18, each number used exactly once. The array is assigned to the public static
 * field only after every entry has been written.
 */
package com.quanoria.android.apps.settings;

import com.quanoria.android.apps.settings.model.SettingsItem;

// Maps SettingsItem ordinals to the case labels used when switching over a SettingsItem.
public abstract class SettingsItemSwitchMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$settings$model$SettingsItem;

    static {
        // Sized by the run-time values() count, so any constant not listed below keeps the default
        // 0, which matches none of the case numbers 1 to 18; e.g. THEME's slot holds 1, an
        // unlisted constant's slot holds 0.
        int[] mapping = new int[SettingsItem.values().length];
        // Each lookup sits in its own try block: if a named constant is absent from the
        // SettingsItem loaded at run time, the NoSuchFieldError is swallowed, that slot stays 0
        // and the remaining entries are still written.
        try {
            mapping[SettingsItem.THEME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.DISPLAY_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.ELEVATION_UNIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.DISTANCE_UNIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.ADDITIONAL_SPEED_UNIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.ADDITIONAL_DISTANCE_UNIT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.SPEED_UNIT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.COORDINATES_FORMAT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.SOS_NUMBER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.SOS_TEXT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.CHART_TIME_MODE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.AUDIO_CUES_TIME.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.AUDIO_CUES_DISTANCE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.GPS_INTERVAL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.MAP_DOWNLOAD_MODE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.GARMIN_CONNECT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.STRAVA_CONNECT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SettingsItem.DATA_SOURCE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Published only after all writes, so readers of the field see the complete table once
        // class initialization has finished.
        $SwitchMap$com$freemium$android$apps$settings$model$SettingsItem = mapping;
    }
}
