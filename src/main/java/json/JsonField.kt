/*
 * Alias of Gson's SerializedName: it names the JSON key a field maps to.
 */
package json

typealias JsonField = com.google.gson.annotations.SerializedName
