/*
 * Turns a trip into a KML or GPX document string. Each call builds its own Android pull
 * serializer, StringWriter and SimpleDateFormat, so calls share no state. The root element's
 * content comes from KmlElementWriter or GpxTrackElementWriter, each in mode 0.
 */
package com.quanoria.android.apps.datatrip

import android.util.Xml
import geo.GeoUtils
import trip.TripWithData
import xml.writeElement
import java.io.StringWriter
import java.text.SimpleDateFormat

class TripXmlExporter(val geoUtils: GeoUtils) {

    companion object {
        fun toKml(trip: TripWithData, styleUrl: String): String =
            with(Xml.newSerializer()) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val writer = StringWriter()
                writer.buffer.setLength(0)
                setOutput(writer)
                startDocument("UTF-8", true)
                writeElement("kml", KmlElementWriter(trip, styleUrl, 0))
                endDocument()
                writer.toString()
            }

        fun toGpx(trip: TripWithData): String =
            with(Xml.newSerializer()) {
                // The pattern has no zone field, so times use the device's default time zone and
                // are written with no offset.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val writer = StringWriter()
                writer.buffer.setLength(0)
                setOutput(writer)
                startDocument("UTF-8", true)
                writeElement("gpx", GpxTrackElementWriter(trip, dateFormat, 0))
                // endDocument closes any tags still open and flushes the serializer, so the writer
                // holds the whole document when it is read.
                endDocument()
                writer.toString()
            }
    }
}
