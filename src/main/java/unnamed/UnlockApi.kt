package unnamed

class UnlockApi {
    companion object {
        /** The unlock report, under /movie/ like the other movie paths. */
        val PATH = "/movie/unlock"
        val METHOD = HttpMethod.POST
    }

    class UnlockRequest {
        @FieldKey("1")
        var movieId: Int = 0

        @FieldKey("2")
        var index: Int = 0
    }
}
