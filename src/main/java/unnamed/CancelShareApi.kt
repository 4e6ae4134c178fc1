package unnamed

/**
 * The application to take back a shared Wi-Fi password: the owner's ID card number, the Wi-Fi
 * account (its name) and the password. The address is not in the code; it is the backend's
 * "/wifi/share/cancel".
 */
class CancelShareApi {
    companion object {
        val PATH = "/wifi/share/cancel"
    }

    class CancelShareRequest {
        @field:FieldKey("1")
        var idCardNo: String = ""

        @field:FieldKey("2")
        var account: String = ""

        @field:FieldKey("3")
        var password: String = ""
    }
}
