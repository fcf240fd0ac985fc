package com.jalravia.corenetworktrip;

/**
 * Centralized resource IDs for corenetworktrip module.
 */
public final class TripNetworkResourceIds {
    /**
     * Holder for static constants only; the private constructor stops anyone creating an instance.
     */
    private TripNetworkResourceIds() {}

}
