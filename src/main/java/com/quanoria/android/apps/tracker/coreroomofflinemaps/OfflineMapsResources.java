/*
 * Non-instantiable empty holder; its private constructor is its only member.
 */
package com.quanoria.android.apps.tracker.coreroomofflinemaps;

public final class OfflineMapsResources {
    private OfflineMapsResources() {
    }
}
