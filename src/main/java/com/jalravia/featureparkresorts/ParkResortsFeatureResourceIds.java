package com.jalravia.featureparkresorts;

/**
 * Centralized resource IDs for featureparkresorts module.
 */
public final class ParkResortsFeatureResourceIds {
    private ParkResortsFeatureResourceIds() {}

}
