/*
 * Holds no members, and its only constructor is private.
 */
package com.quanoria.android.apps.tracker.coreroom;

public final class CoreRoomResourceIds {
    private CoreRoomResourceIds() {
    }
}
