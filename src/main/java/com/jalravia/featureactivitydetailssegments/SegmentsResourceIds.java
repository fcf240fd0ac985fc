package com.jalravia.featureactivitydetailssegments;

/**
 * Centralized resource IDs for featureactivitydetailssegments module.
 */
public final class SegmentsResourceIds {
    private SegmentsResourceIds() {}

}
