/*
 * Shared Orientation2 instance that OrientationCallback passes for any mode other than 0.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

public final class LandscapeOrientation extends Orientation2 {
    public static final LandscapeOrientation instance = new LandscapeOrientation();
}
