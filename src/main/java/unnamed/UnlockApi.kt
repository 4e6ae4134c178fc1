package unnamed

class UnlockApi {
    companion object {
        /** The code names no server path for the unlock report: it is missing. */
        val PATH: String get() = TODO("path of the unlock request: not in the code")
        val METHOD = HttpMethod.POST
    }

    class UnlockRequest {
        @FieldKey("1")
        var movieId: Int = 0

        @FieldKey("2")
        var index: Int = 0
    }
}
