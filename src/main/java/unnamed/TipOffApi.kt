/*
 * Describes the POST endpoint /movie/tipOff and its request body, whose three fields carry
 * FieldKey tags "1" to "3".
 */
package unnamed

/**
 * 举报
 */
class TipOffApi {
    companion object {
        val PATH = "/movie/tipOff"
        val METHOD = HttpMethod.POST
    }

    class TipOffRequest {
        /**
         * 类型
         */
        @FieldKey("1")
        var type: Int = 0

        /**
         * 目标id
         */
        @FieldKey("2")
        var id: Int? = null

        /**
         * 问题描述
         */
        @FieldKey("3")
        var content: String = ""
    }
}
