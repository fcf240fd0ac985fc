package com.jalravia.featureactivitydetailsmap;

/**
 * Centralized resource IDs for featureactivitydetailsmap module.
 */
public final class ActivityDetailsMapResourceIds {
    private ActivityDetailsMapResourceIds() {}

}
