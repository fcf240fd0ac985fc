/*
 * A second alias of Gson's SerializedName; interchangeable with json.JsonField.
 */
package json

typealias JsonName = com.google.gson.annotations.SerializedName
