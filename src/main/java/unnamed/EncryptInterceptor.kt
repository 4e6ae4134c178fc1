package unnamed

/**
 * Turns a batch into what the log server receives: the envelope's bytes and the ids of the
 * events in it, so they can be removed from the store once sent. The tree holds no log key, so
 * the bytes are sent as they are.
 */
object EncryptInterceptor {
    fun encrypt(envelope: Envelope): Pair<ByteArray, List<String>> =
        Pair(envelope.toByteArray(), envelope.bodyList.map { it.id })
}
