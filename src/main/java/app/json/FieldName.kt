package app.json

/** Gson's field-name annotation (the watch trip point's and waypoint's JSON names). */
typealias FieldName = com.google.gson.annotations.SerializedName
