/*
 * Class with only a private constructor, so outside code cannot create instances.
 */
package com.quanoria.android.apps.datastore.lib.android;

public final class AndroidResourceIds {
    private AndroidResourceIds() {
    }
}
