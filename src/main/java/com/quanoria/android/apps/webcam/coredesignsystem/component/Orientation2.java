/*
 * Empty abstract base extended by the PortraitOrientation and LandscapeOrientation singletons.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

public abstract class Orientation2 {
}
