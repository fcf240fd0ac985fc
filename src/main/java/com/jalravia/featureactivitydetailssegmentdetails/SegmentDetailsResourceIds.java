package com.jalravia.featureactivitydetailssegmentdetails;

/**
 * Centralized resource IDs for featureactivitydetailssegmentdetails module.
 */
public final class SegmentDetailsResourceIds {
    private SegmentDetailsResourceIds() {}

}
