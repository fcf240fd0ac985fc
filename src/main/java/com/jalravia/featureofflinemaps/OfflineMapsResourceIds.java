package com.jalravia.featureofflinemaps;

/**
 * Centralized resource IDs for featureofflinemaps module.
 */
public final class OfflineMapsResourceIds {
    private OfflineMapsResourceIds() {}

}
