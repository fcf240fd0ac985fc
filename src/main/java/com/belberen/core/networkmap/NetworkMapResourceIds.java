package com.belberen.core.networkmap;

/**
 * Centralized resource IDs for networkmap module.
 */
public final class NetworkMapResourceIds {
    private NetworkMapResourceIds() {}

}
