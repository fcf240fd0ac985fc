package mapmarker

/** The osmdroid marker overlay a MarkerState is bound to while its Marker is on the map. */
typealias MapMarker = org.osmdroid.views.overlay.Marker
