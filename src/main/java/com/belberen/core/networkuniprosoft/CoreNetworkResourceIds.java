package com.belberen.core.networkuniprosoft;

/**
 * Centralized resource IDs for this network module.
 */
public final class CoreNetworkResourceIds {
    private CoreNetworkResourceIds() {}

}
