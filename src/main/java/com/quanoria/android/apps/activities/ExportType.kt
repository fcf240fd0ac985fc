/*
 * Declares the three export formats, GPX, KML and KMZ, as enum constants.
 */
package com.quanoria.android.apps.activities

enum class ExportType {
    GPX, KML, KMZ;
}
