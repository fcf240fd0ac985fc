package com.belberen.coredatamap;

/**
 * Centralized resource IDs for coredatamap module.
 */
public final class MapDataResourceIds {
    private MapDataResourceIds() {}

}
