/*
 * Describes a POST endpoint and its request body of two ints, written under the JSON keys 1 and 2.
 */
package unnamed

class ShareInfoApi {
    companion object {
        val path = "/movie/shareInfo"
        val httpMethod: HttpMethod = HttpMethod.POST
    }

    class ShareInfoBody {
      @JsonField("1")
        var firstValue: Int = 0

      @JsonField("2")
        var secondValue: Int = 0
    }
}
