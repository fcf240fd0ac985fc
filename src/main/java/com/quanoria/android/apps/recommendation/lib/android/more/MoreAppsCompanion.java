/*
 * Supplies the serializer for app info entries: ApiAppInfoSerializer.
 */
package com.quanoria.android.apps.recommendation.lib.android.more;

import serial.DataSerializer;

public final class MoreAppsCompanion {
    public final DataSerializer serializer() {
        return ApiAppInfoSerializer.INSTANCE;
    }
}
