package com.belberen.datastore;

/**
 * Centralized resource IDs for datastore module.
 */
public final class DataStoreResourceIds {
    private DataStoreResourceIds() {}

}
