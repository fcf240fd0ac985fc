package com.jalravia.featuredatasource;

/**
 * Centralized resource IDs for featuredatasource module.
 */
public final class DataSourceResourceIds {
    private DataSourceResourceIds() {}

}
