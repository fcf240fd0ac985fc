package com.jalravia.featureactivitydetailscharts;

/**
 * Centralized resource IDs for featureactivitydetailscharts module.
 */
public final class ActivityDetailsChartsResourceIds {
    private ActivityDetailsChartsResourceIds() {}

}
