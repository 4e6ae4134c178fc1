package unnamed

/**
 * The JSON key a field is written under, e.g. @JsonField("1").
 */
typealias JsonField = com.google.gson.annotations.SerializedName
