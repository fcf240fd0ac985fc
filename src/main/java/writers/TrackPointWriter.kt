/*
 * Serves as the content of a trkpt element, e.g. through writeElement. The attributes are written
 * first because XmlSerializer accepts attributes only while the start tag is still open. After
 * that, ele and time become child elements.
 */
package writers

import org.xmlpull.v1.XmlSerializer
import trip.TripPoint
import xml.addAttribute
import java.text.SimpleDateFormat

/**
 * Writes the content of one GPX `trkpt`: its lat and lon attributes, then the `ele` and `time`
 * elements. [selector] is the number of the merged lambda it was; only the track point one (11) is
 * used.
 */
class TrackPointWriter(
    val selector: Int,
    private val point: TripPoint,
    private val dateFormat: SimpleDateFormat,
) : (XmlSerializer) -> Unit {
    override fun invoke(serializer: XmlSerializer) {
        serializer.addAttribute("lat", point.latitude.toString())
        serializer.addAttribute("lon", point.longitude.toString())
        serializer.startTag("", "ele")
        serializer.text(point.altitude.toString())
        serializer.endTag("", "ele")
        serializer.startTag("", "time")
        // The time text follows the caller's SimpleDateFormat, including its pattern and time
        // zone.
        serializer.text(dateFormat.format(point.date))
        serializer.endTag("", "time")
    }
}
