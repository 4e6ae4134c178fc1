package unnamed

object DefaultHolder : JsonCodec() {

    /**
     * Installs the instance into JsonCodec once, on the first access to this object.
     */
    init {
        JsonCodec.install(UdInstanceHolder.getInstance())
    }
}
