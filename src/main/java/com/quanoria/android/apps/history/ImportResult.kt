/*
 * Lists the three outcomes of a file import and adds the aliases under which the import code emits
 * them.
 */
package com.quanoria.android.apps.history

/** What the last import of a GPX or KML file came to; the history screen shows it as a message. */
enum class ImportResult { Success, NoData, Error }

// The names the import steps emit the results under.
internal val PhotoAvgSpeedFlowCollector = ImportResult.Success
/**
 * These are the same enum values as above, not new ones.
 */
internal val NothingImported = ImportResult.NoData
internal val LifecycleBinder = ImportResult.Error
