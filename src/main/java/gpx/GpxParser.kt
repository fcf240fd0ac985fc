/*
 * Recursive-descent GPX reader: readGpx loops over the children of gpx and hands each wpt, rte or
 * trk to a reader that consumes its element up to and including the end tag, so the caller's loop
 * resumes at the next sibling. Every reader has the same loop shape, unknown elements go through
 * skip, which keeps the depth balanced, and no state is kept between calls.
 */
package gpx

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import org.xmlpull.v1.XmlPullParser

/** Reads a GPX document from a pull parser that stands on the `gpx` start tag. */
object GpxParser {

    fun readGpx(parser: XmlPullParser): Gpx {
        val wayPoints = ArrayList<GpxWaypoint>()
        val routes = ArrayList<GpxRoute>()
        val tracks = ArrayList<GpxTrack>()
        // Throws XmlPullParserException unless the current event is the gpx start tag; parse
        // errors reach the caller.
        parser.require(XmlPullParser.START_TAG, null, "gpx")
        // Stops at the first END_TAG on this level, which is </gpx> because each child is fully
        // consumed before next() runs again; text and whitespace events fall through the continue
        // below.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "wpt" -> wayPoints.add(readPoint(parser))
                "rte" -> routes.add(readRoute(parser))
                "trk" -> tracks.add(readTrack(parser))
                else -> skip(parser)
            }
        }
        // Lists keep document order; an empty gpx element gives three empty lists.
        return Gpx(wayPoints, routes, tracks)
    }

    private fun readRoute(parser: XmlPullParser): GpxRoute {
        var name: String? = null
        val points = ArrayList<GpxWaypoint>()
        // name and rtept may come in any order; a second name replaces the first.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "name" -> name = readText(parser)
                "rtept" -> points.add(readPoint(parser))
                else -> skip(parser)
            }
        }
        return GpxRoute(name, points)
    }

    private fun readTrack(parser: XmlPullParser): GpxTrack {
        var name: String? = null
        val segments = ArrayList<GpxTrackSegment>()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "name" -> name = readText(parser)
                "trkseg" -> segments.add(readSegment(parser))
                else -> skip(parser)
            }
        }
        return GpxTrack(name, segments)
    }

    private fun readSegment(parser: XmlPullParser): GpxTrackSegment {
        val points = ArrayList<GpxWaypoint>()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // Only trkpt counts inside a segment; any other child, such as extensions, is skipped
            // whole.
            if (parser.name == "trkpt") points.add(readPoint(parser)) else skip(parser)
        }
        return GpxTrackSegment(points)
    }

    private fun readPoint(parser: XmlPullParser): GpxWaypoint {
        val latitude = parser.getAttributeValue(null, "lat").toDouble()
        val longitude = parser.getAttributeValue(null, "lon").toDouble()
        var elevation: Double? = null
        var time: DateTime? = null
        var name: String? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // A blank or non-numeric ele becomes null, but an unparsable time throws from Joda; a
            // repeated child overwrites the earlier value.
            when (parser.name) {
                "ele" -> elevation = readText(parser).trim().toDoubleOrNull()
                "time" -> time = ISODateTimeFormat.dateTimeParser().parseDateTime(readText(parser).trim())
                "name" -> name = readText(parser)
                else -> skip(parser)
            }
        }
        return GpxWaypoint(latitude, longitude, elevation, time, name)
    }

    /**
     * Reads a simple element's text and leaves the parser on its end tag: for <ele>12.5</ele> it
     * returns "12.5"; for an empty element such as <name/>, next() is already END_TAG, so it
     * returns "" and moves no further.
     */
    private fun readText(parser: XmlPullParser): String {
        var text = ""
        if (parser.next() == XmlPullParser.TEXT) {
            text = parser.text
            // nextTag moves onto the closing tag and throws if anything other than whitespace
            // comes first (nested markup, for example), so the caller's next() starts after this
            // element.
            parser.nextTag()
        }
        return text
    }

    /**
     * Must be called on a START_TAG; depth counts open elements, so <extensions><a/></extensions>
     * goes 1, 2, 1, 0 and stops on </extensions>, leaving the caller where any other child would.
     */
    private fun skip(parser: XmlPullParser) {
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
