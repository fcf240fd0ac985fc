package com.jalravia.featureskiresorts;

/**
 * Centralized resource IDs for featureskiresorts module.
 */
public final class SkiResortsFeatureResourceIds {
    private SkiResortsFeatureResourceIds() {}

}
