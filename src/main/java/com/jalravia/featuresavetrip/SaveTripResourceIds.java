package com.jalravia.featuresavetrip;

/**
 * Centralized resource IDs for featuresavetrip module.
 */
public final class SaveTripResourceIds {
    private SaveTripResourceIds() {}

}
