package app.token.cache

import app.api.ErrorResponse

/**
 * What the login callbacks (SimpleTokenCallback, TokenResponseCallback) are given to turn an SDK
 * error code and message into the ErrorResponse that they send on.
 */
interface TermsResponse {
    fun toErrorResponse(errorCode: Int, errorMessage: String?): ErrorResponse
}
