/*
 * DownloadState that carries a float progress, with equality, hashing and text form based on that
 * value alone.
 */
package com.quanoria.android.apps.datamap.offline;

public final class DownloadInProgress extends DownloadState {

    public DownloadInProgress(float f) {
        super();
        this.progress = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadInProgress)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which matches
        // Float.hashCode.
        return java.lang.Float.compare(this.progress, ((DownloadInProgress) obj).progress) == 0;
    }

    @Override
    public final int hashCode() {
        return java.lang.Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "InProgress(progress=" + this.progress + ')';
    }

    public final float progress;
}
