package com.jalravia.featureprogress;

/**
 * Centralized resource IDs for featureprogress module.
 */
public final class ProgressResourceIds {
    private ProgressResourceIds() {}

}
