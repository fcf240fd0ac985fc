/*
 * Holds no members, and its only constructor is private.
 */
package com.quanoria.android.apps.tracker.corenetwork;

public final class CoreNetworkResourceIds {
    private CoreNetworkResourceIds() {
    }
}
