/*
 * Wraps a request model with its path, login flag and crypto type, and sends the model as a JSON
 * body.
 */
package unnamed

class ApiRequest<T_MODEL_RSPN : Any, T_MODEL_REQ : Any>(
    val model: T_MODEL_REQ,
    override val path: String,
    override val needLogin: Boolean = true,
    override val cryptoType: CryptoType = CryptoType.SERVER_KEY
) : RequestSpec {
    override fun body(): String = JsonSafeParser.toJsonBody(model)

    val data: T_MODEL_REQ get() = model

    fun getRequest(): T_MODEL_REQ = model
}
