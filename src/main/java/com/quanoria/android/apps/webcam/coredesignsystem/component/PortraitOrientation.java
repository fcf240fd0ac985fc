package com.quanoria.android.apps.webcam.coredesignsystem.component;

/**
 * Shared singleton marking portrait orientation.
 */
public final class PortraitOrientation extends Orientation2 {
    public static final PortraitOrientation instance = new PortraitOrientation();
}
