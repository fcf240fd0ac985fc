/*
 * Empty abstract base type; DownloadInProgress extends it to carry progress.
 */
package com.quanoria.android.apps.datamap.offline;

public abstract class DownloadState {
}
