/*
 * Holds a resort place's integer id, name, page url, coordinate and separate download url.
 */
package app.trip.model

data class SkiResortPlace(
    val id:Int,
    val name:String,
    val url:String,
    val latitude:Double,
    val longitude:Double,
    val downloadUrl:String,
)
