package com.jalravia.featureboatlog;

/**
 * Centralized resource IDs for featureboatlog module.
 */
public final class TalvaRiaResourceIds {
    private TalvaRiaResourceIds() {}

}
