package com.quanoria.android.apps.datatrip

import app.callbacks2.DispatchingLambda
import com.quanoria.android.apps.ads.lib.android.helpers.DispatchingFunction
import kml.KmlXmlHelper
import org.xmlpull.v1.XmlSerializer
import trip.TripWithData

/**
 * Writes one KML level per kind: 0 root namespaces, 1 Document, 2 Folder, anything else Placemark;
 * each level nests a writer of the next kind.
 */
class KmlElementWriter(
    val name: String,
    val folder: TripWithData,
    val kind : Int,
) : (XmlSerializer) -> Unit {

    /**
     * Same as the primary constructor with the first two arguments swapped.
     */
    constructor(folder: TripWithData, name: String, kind: Int) : this(name, folder, kind)

    override operator fun invoke(serializer: XmlSerializer) {
        serializer.let {
            when(kind){
                0 -> {
                    KmlXmlHelper.attribute(it,"xmlns", "http://www.opengis.net/kml/2.2")
                    KmlXmlHelper.attribute(it,"xmlns:gx", "http://www.google.com/kml/ext/2.2")
                    KmlXmlHelper.attribute(it,"xmlns:kml", "http://www.opengis.net/kml/2.2")
                    KmlXmlHelper.attribute(it,"xmlns:atom", "http://www.w3.org/2005/Atom")
                    KmlXmlHelper.element(it,"Document", KmlElementWriter(folder, name,1))

                }
                1 -> {
                    KmlXmlHelper.element(it, "Style", DispatchingFunction(5))
                    KmlXmlHelper.element(it, "Folder", KmlElementWriter(name, folder,2))
                    // LookAt is written only when the trip has at least one point; an empty trip
                    // gets no LookAt element.
                    folder.tripPoints.firstOrNull()?.let { it2 ->
                        KmlXmlHelper.element(
                            it,
                            "LookAt",
                            DispatchingLambda(it2, 13)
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
                    // The writer's name becomes the placemark description, while the placemark
                    // name is always "Track no. 1".
                    KmlXmlHelper.textElement(it,"description", name)
                    // The single placemark's geometry is one LineString built from the whole trip.
                    KmlXmlHelper.element(it, "LineString", DispatchingLambda(folder, 14))
                }
            }
        }
    }
}
