package com.jalravia.featurewebpanel;

/**
 * Centralized resource IDs for featurewebpanel module.
 */
public final class WebPanelResourceIds {
    private WebPanelResourceIds() {}

}
