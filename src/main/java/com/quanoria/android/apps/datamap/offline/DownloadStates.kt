package com.quanoria.android.apps.datamap.offline

/** No download has run since the last reset. */
object DownloadIdle : DownloadState()

/** The last download ended with tiles it could not fetch. */
object TaskFailed : DownloadState()

/** The last download fetched every tile of its region. */
object DownloadCompletedState : DownloadState()

/** The download state was cleared (a cancel or the dialog closed). */
object Reset : DownloadState()
