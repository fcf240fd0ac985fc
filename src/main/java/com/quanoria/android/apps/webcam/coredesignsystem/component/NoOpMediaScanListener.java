/*
 * Scan-completion listener for MediaScannerConnection whose callback ignores the path and URI it
 * is given and does nothing.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
