package serialization

/** Gson's field-name annotation (the watch trip's JSON names, LABTrip). */
typealias SerializedName = com.google.gson.annotations.SerializedName
