/*
 * Serializes a trip as GPX content. The value passed to invoke is cast to XmlSerializer, and the
 * cast fails for any other type. Mode 0 puts namespace attributes on the element that is already
 * open and writes one trk holding one trkseg. A nested instance in mode 1 fills the trkseg with
 * one trkpt per trip point, sorted by PriorityComparator(23).
 */
package com.quanoria.android.apps.datatrip

import org.xmlpull.v1.XmlSerializer
import sorting.PriorityComparator
import trip.TripWithData
import writers.TrackPointWriter
import xml.addAttribute
import xml.writeElement
import java.text.SimpleDateFormat

class GpxTrackElementWriter(
    private val trip: TripWithData,
    private val dateFormat: SimpleDateFormat,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as XmlSerializer).run {
            // mode 0 writes the gpx root content, any other mode the sorted track points
            when (mode) {
                0 -> {
                    // These attributes must come before startTag("trk"), because XmlSerializer
                    // takes attributes only while the open element has no child content.
                    addAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema")
                    addAttribute("xmlns", "http://www.topografix.com/GPX/1/1")
                    addAttribute("targetNamespace", "http://www.topografix.com/GPX/1/1")
                    addAttribute("elementFormDefault", "qualified")
                    startTag("", "trk")
                    writeElement("trkseg", GpxTrackElementWriter(trip, dateFormat, 1))
                    endTag("", "trk")
                }
                else -> {
                    for (point in trip.tripPoints.sortedWith(PriorityComparator(23))) {
                        writeElement("trkpt", TrackPointWriter(11, point, dateFormat))
                    }
                }
            }
        }
    }
}
