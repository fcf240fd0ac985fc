/*
 * Geocoder-style address record whose address string is recomputed on each read from its non-null
 * parts.
 */
package address

/**
 * A place's address as the geocoder gives it; address joins the parts that are known, from the
 * street to the country.
 */
data class PlaceAddress(
    val locality: String?,
    val subLocality: String?,
    val thoroughfare: String?,
    val subThoroughfare: String?,
    val adminArea: String?,
    val subAdminArea: String?,
    val countryName: String?,
    val countryCode: String?,
    val postalCode: String?,
) {
    /**
     * Example: thoroughfare "Main St", subThoroughfare "5", locality "Town" and countryName
     * "Land", with the rest null, give "Main St 5, Town, Land"; all fields null give an empty
     * string.
     */
    val address: String
        get() = listOfNotNull(
            listOfNotNull(thoroughfare, subThoroughfare).joinToString(" ").ifEmpty { null },
            subLocality,
            listOfNotNull(postalCode, locality).joinToString(" ").ifEmpty { null },
            adminArea,
            countryName,
        ).joinToString(", ")
}
