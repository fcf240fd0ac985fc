package com.jalravia.featuresettings;

/**
 * Centralized resource IDs for featuresettings module.
 */
public final class SettingsResourceIds {
    private SettingsResourceIds() {}

}
