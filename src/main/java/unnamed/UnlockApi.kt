package unnamed

class UnlockApi {
    companion object {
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
