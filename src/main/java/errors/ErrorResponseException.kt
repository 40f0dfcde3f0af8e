package errors

import com.adyen.checkout.core.internal.data.model.ErrorResponseBody

/**
 * Exception carrying the HTTP response code and error body of a failed response.
 *
 * @property httpResponseCode http response code.
 * @property errorBody error response body.
 */
class ErrorResponseException(
    val httpResponseCode: Int,
    message: String,
    val errorBody: ErrorResponseBody?,
) : ServiceException(message, null)
