package com.belberen.corelegacypreferences;

/**
 * Centralized resource IDs for corelegacypreferences module.
 */
public final class LegacyPreferencesResourceIds {
    private LegacyPreferencesResourceIds() {}

}
