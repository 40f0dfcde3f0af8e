package httperror

import com.adyen.checkout.core.internal.data.model.ErrorResponseBody
import java.io.IOException

/**
 * A failed call of the payment network helpers (getJsonObject, getJsonArray, postJsonObject): the
 * HTTP status [code], the [message], and the error body the server sent with it, where it sent
 * one.
 */
class HttpException(
    val code: Int,
    override val message: String,
    val errorBody: ErrorResponseBody?,
) : IOException(message)
