package com.jalravia.corenetworkskiresorts;

/**
 * Centralized resource IDs for corenetworkskiresorts module.
 */
public final class SkiResortsResourceIds {
    /**
     * Holder for static constants only; the private constructor stops anyone creating an instance.
     */
    private SkiResortsResourceIds() {}

}
