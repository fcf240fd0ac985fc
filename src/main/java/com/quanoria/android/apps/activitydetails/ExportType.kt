/*
 * The three export formats that a sheet row reports through onExportSelected.
 */
package com.quanoria.android.apps.activitydetails

enum class ExportType {
    GPX,
    KML,
    KMZ,
}
