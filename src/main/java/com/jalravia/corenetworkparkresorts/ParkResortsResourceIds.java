package com.jalravia.corenetworkparkresorts;

/**
 * Centralized resource IDs for corenetworkparkresorts module.
 */
public final class ParkResortsResourceIds {
    /**
     * Holder for static constants only; the private constructor stops anyone creating an instance.
     */
    private ParkResortsResourceIds() {}

}
