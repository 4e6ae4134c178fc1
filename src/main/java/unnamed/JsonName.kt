package unnamed

/** The JSON key of a field (gson's SerializedName). */
typealias JsonName = com.google.gson.annotations.SerializedName
