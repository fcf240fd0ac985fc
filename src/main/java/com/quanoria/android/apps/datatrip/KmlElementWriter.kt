/*
 * Writes one trip as KML through an XmlSerializer, as a chain of writer instances in which kind
 * picks the nesting level. Kind 0 adds namespace declarations to the enclosing element and nests a
 * Document (kind 1). Kind 1 writes the red style, a Folder (kind 2) and, when the trip has points,
 * a LookAt on the first one. Kind 2 writes folder metadata and a Placemark (kind 3), and the last
 * level writes the placemark fields and a LineString of every point. The caller opens the root
 * element and invokes kind 0 inside it.
 */
package com.quanoria.android.apps.datatrip

import kml.KmlXmlHelper
import org.xmlpull.v1.XmlSerializer
import trip.TripPoint
import trip.TripWithData

class KmlElementWriter(
    val name: String,
    val folder: TripWithData,
    val kind : Int,
) : (XmlSerializer) -> Unit {

    /**
     * Both argument orders are in use below: the Document level passes the folder first, while the
     * Folder and Placemark levels pass the name first.
     */
    constructor(folder: TripWithData, name: String, kind: Int) : this(name, folder, kind)

    override operator fun invoke(serializer: XmlSerializer) {
        serializer.let {
            when(kind){
                0 -> {
                    // The namespace attributes come before any child element, because an
                    // XmlSerializer accepts attributes only while the start tag is still open.
                    KmlXmlHelper.attribute(it,"xmlns", "http://www.opengis.net/kml/2.2")
                    KmlXmlHelper.attribute(it,"xmlns:gx", "http://www.google.com/kml/ext/2.2")
                    KmlXmlHelper.attribute(it,"xmlns:kml", "http://www.opengis.net/kml/2.2")
                    KmlXmlHelper.attribute(it,"xmlns:atom", "http://www.w3.org/2005/Atom")
                    KmlXmlHelper.element(it,"Document", KmlElementWriter(folder, name,1))

                }
                1 -> {
                    KmlXmlHelper.element(it, "Style", ::writeRedLineStyle)
                    KmlXmlHelper.element(it, "Folder", KmlElementWriter(name, folder,2))
                    // An empty trip gets no LookAt, but its Folder, Placemark and LineString are
                    // still written, with empty coordinates.
                    folder.tripPoints.firstOrNull()?.let { it2 ->
                        KmlXmlHelper.element(
                            it,
                            "LookAt",
                            { serializer -> writeLookAt(serializer, it2) }
                        )
                    }
                }

                2->{
                    KmlXmlHelper.textElement(it, "name", "Tracks")
                    KmlXmlHelper.textElement(it, "description", "A list of tracks")
                    KmlXmlHelper.textElement(it, "visibility", "1")
                    KmlXmlHelper.textElement(it, "open", "1")
                    KmlXmlHelper.element(it,"Placemark", KmlElementWriter(name, folder, 3))
                }
                else -> {
                    KmlXmlHelper.textElement(it,"visibility", "1")
                    KmlXmlHelper.textElement(it,"open", "1")
                    KmlXmlHelper.textElement(it,"styleUrl", "#red")
                    KmlXmlHelper.textElement(it,"name", "Track no. 1")
                    // The writer's name becomes the description, while the placemark name stays
                    // the fixed "Track no. 1".
                    KmlXmlHelper.textElement(it,"description", name)
                    KmlXmlHelper.element(it, "LineString") { serializer -> writeLineString(serializer, folder) }
                }
            }
        }
    }
}

// The bodies of the merged lambdas the writer passed (DispatchingFunction 5, DispatchingLambda 13
// and 14), which live in lambda groups outside the build.

/** A style with id "red" whose LineStyle is 8 wide; KML colours are aabbggrr. */
private fun writeRedLineStyle(serializer: XmlSerializer) {
    // The id goes on the Style element before its LineStyle child opens, which is the one point
    // where the serializer still accepts it.
    KmlXmlHelper.attribute(serializer, "id", "red")
    serializer.startTag("", "LineStyle")
    KmlXmlHelper.textElement(serializer, "color", "C81400FF")
    KmlXmlHelper.textElement(serializer, "width", "8")
    serializer.endTag("", "LineStyle")
}

/** The camera view on the first point, with fixed heading, tilt and range. */
private fun writeLookAt(serializer: XmlSerializer, point: TripPoint) {
    KmlXmlHelper.textElement(serializer, "longitude", point.longitude.toString())
    KmlXmlHelper.textElement(serializer, "latitude", point.latitude.toString())
    KmlXmlHelper.textElement(serializer, "altitude", point.altitude.toString())
    KmlXmlHelper.textElement(serializer, "heading", "0")
    KmlXmlHelper.textElement(serializer, "tilt", "45")
    KmlXmlHelper.textElement(serializer, "range", "508")
    KmlXmlHelper.textElement(serializer, "altitudeMode", "clampToGround")
}

/** The whole trip as one line: "longitude,latitude,altitude " per point. */
private fun writeLineString(serializer: XmlSerializer, trip: TripWithData) {
    KmlXmlHelper.textElement(serializer, "extrude", "true")
    KmlXmlHelper.textElement(serializer, "tesselate", "true")
    KmlXmlHelper.textElement(serializer, "altitudeMode", "clampToGround")
    // Each point adds "lon,lat,alt " to the text, so a point at 10.5, 47.2, 300.0 gives
    // "10.5,47.2,300.0 " and the full string ends with a space.
    var coordinates = ""
    for (tripPoint in trip.tripPoints) {
        coordinates += String.format("%s,%s,%s ", tripPoint.longitude.toString(), tripPoint.latitude.toString(), tripPoint.altitude.toString())
    }
    KmlXmlHelper.textElement(serializer, "coordinates", coordinates)
}
