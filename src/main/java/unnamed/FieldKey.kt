package unnamed

/** The JSON key of a field (gson's SerializedName, as ServerConfig uses it). */
typealias FieldKey = com.google.gson.annotations.SerializedName
