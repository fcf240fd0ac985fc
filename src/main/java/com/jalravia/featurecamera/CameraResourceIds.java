package com.jalravia.featurecamera;

/**
 * Centralized resource IDs for featurecamera module.
 */
public final class CameraResourceIds {
    private CameraResourceIds() {}

}
