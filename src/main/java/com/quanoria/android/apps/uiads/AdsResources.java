/*
 * Empty, non-instantiable holder: the sole constructor is private and there are no other members.
 */
package com.quanoria.android.apps.uiads;

public final class AdsResources {
    private AdsResources() {
    }
}
