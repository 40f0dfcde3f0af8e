/*
 * Turns login callback outcomes into response objects sent on a ResultChannel, with the
 * constructor type choosing the shape in each method. For errors, type 0 and unlisted types send
 * ApiResponse of String, type 1 sends ApiResponseWithErrorData, and type 2 sends ApiResponseEmpty.
 * For results, type 0 sends the String, type 1 sends a LoginAdditionalInfo, and any other type
 * sends a VTokenResponse.
 */
package app.token.cache

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ApiResponseWithErrorData
import app.api.ErrorResponse
import app.auth.gigya.CdcResponse
import app.auth.gigya.IndexedNameCallback
import app.coroutine5.ResultChannel
import authentication.oneaccount.response.LoginAdditionalInfo
import authentication.oneaccount.response.LoginInterruption
import authentication.oneaccount.response.VTokenResponse

/**
 * Sends login callback results to [callback]; [type] selects the response shape.
 */
internal class TokenResponseCallback(
    private val callback: ResultChannel,
    private val repository: TermsResponse,
    private val type: Int
) : IndexedNameCallback {
    override fun onNameResolved(errorCode: Int, errorMessage: String?) {
        // Type 0 and unlisted types share the same error shape here. deliverResult, however,
        // treats unlisted types like type 2.
        when (type) {
            0 -> {
                callback.send(
                    ApiResponse<String>(
                        errorResponse = repository.toErrorResponse(
                            errorCode,
                            errorMessage
                        )
                    )
                )
            }
            1 -> {
                callback.send(
                    ApiResponseWithErrorData<LoginAdditionalInfo>(errorData = null,
                        errorResponse = repository.toErrorResponse(
                            errorCode,
                            errorMessage
                        )
                    )
                )
            }
            // Type 2 sends success false and attaches the mapped error.
            2 -> {
                callback.send(
                    ApiResponseEmpty(
                        success = false, errorResponse = repository.toErrorResponse(
                            errorCode,
                            errorMessage
                        )
                    )
                )
            }
            else -> callback.send(ApiResponse<String>(errorResponse = repository.toErrorResponse(errorCode, errorMessage)))
        }
    }

    /**
     * Sends an interruption response for every type. The error response uses only the code, and
     * the LoginInterruption gets regToken plus missingFields, with a null list turned into an
     * empty one.
     */
    fun sendError(
        code: Int,
        regToken: String?,
        missingFields: List<String>?,
        cdcResponse: CdcResponse?
    ) {
        callback.send(
            ApiResponseWithErrorData<LoginAdditionalInfo>(
                errorResponse = repository.toErrorResponse(code, ""),
                errorData = LoginInterruption(
                    regToken = regToken,
                    missingFields = missingFields.orEmpty(),
                    cdcResponse = cdcResponse
                )
            )
        )
    }

    fun deliverResult(data: Any?) {
        when (type) {
            0 -> {
                // Type 0 needs a String, and null or non-String data throws at this cast.
                val loginFlow = data as String
                callback.send(ApiResponse(data = loginFlow, success = true))
            }
            1 -> {
                // Type 1 accepts null, which becomes a null countryCode.
                val loginFlow = data as String?
                callback.send(
                    ApiResponseWithErrorData(errorResponse = null, errorData = null,
                        success = true,
                        data = LoginAdditionalInfo(countryCode = loginFlow, email = null)
                    )
                )
            }
            else -> {
                (data as String?)?.let {
                    // Type 2 and any unlisted type wrap a non-null String as a VTokenResponse.
                    // Null data instead sends an ApiResponse error with the message missing vToken
                    // and code 0.
                    callback.send(ApiResponse(data = VTokenResponse(it), success = true))
                } ?: callback.send(ApiResponse<String>(errorResponse = ErrorResponse("missing vToken", 0)))
            }
        }
    }

}
