package unnamed

object DefaultHolder {
    /**
     * The installed codec.
     */
    val instance: JsonCodec
        get() = JsonCodec.getDefault()

    /**
     * The Gson mapper behind the shared JsonConverter.
     */
    val gson: JsonMapper
        get() = JsonConverter.gson

    /**
     * Installs the instance into JsonCodec once, on the first access to this object.
     */
    init {
        JsonCodec.install(UdInstanceHolder.getInstance())
    }
}
