/*
 * Turns login callback outcomes into response objects and sends them on a ResultChannel. The type
 * given at construction picks the response shape. Type 0 uses ApiResponse with a String payload,
 * and any other value uses ApiResponseWithErrorData carrying LoginAdditionalInfo. Every path maps
 * error codes through the repository's toErrorResponse.
 */
package app.token.cache

import app.api.ApiResponse
import app.api.ApiResponseWithErrorData
import app.auth.gigya.CdcResponse
import app.auth.gigya.IndexedNameCallback
import app.coroutine5.ResultChannel
import authentication.oneaccount.response.LoginAdditionalInfo
import authentication.oneaccount.response.LoginInterruption

/**
 * Sends login callback results to [callback]; [type] selects the response shape.
 */
internal class SimpleTokenCallback(
    private val callback: ResultChannel,
    private val repository: TermsResponse,
    private val type: Int
) : IndexedNameCallback {
    override fun onNameResolved(errorCode: Int, errorMessage: String?) {
        // Type 1 and any other value build the same response here, so only type 0 differs.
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
            else -> {
                callback.send(
                    ApiResponseWithErrorData<LoginAdditionalInfo>(errorData = null,
                        errorResponse = repository.toErrorResponse(
                            errorCode,
                            errorMessage
                        )
                    )
                )
            }
        }
    }

    /**
     * Sends an interruption response whatever the type. The error response is built from the code
     * without the message. errorMessage is carried as regToken and errorDetails as email, and a
     * null missingRequiredFields becomes an empty list.
     */
    fun sendErrorWithDetails(
        errorCode: Int, errorMessage: String?, missingRequiredFields: List<String>?,
        errorDetails: String?, cdcResponse: CdcResponse?
    ) {
        callback.send(
            ApiResponseWithErrorData<LoginAdditionalInfo>(
                errorResponse = repository.toErrorResponse(errorCode, ""),
                errorData = LoginInterruption(
                    regToken = errorMessage,
                    missingFields = missingRequiredFields.orEmpty(),
                    email = errorDetails,
                    cdcResponse = cdcResponse
                )
            )
        )
    }

    /**
     * Works like sendErrorWithDetails, except that the LoginInterruption has no email set.
     */
    fun sendFailure(errorCode: Int, errorMessage: String?, missingRequiredFields: List<String>?,
                    cdcResponse: CdcResponse?) {
        callback.send(
            ApiResponseWithErrorData<LoginAdditionalInfo>(
                errorResponse = repository.toErrorResponse(errorCode, ""),
                errorData = LoginInterruption(
                    regToken = errorMessage,
                    missingFields = missingRequiredFields.orEmpty(),
                    cdcResponse = cdcResponse
                )
            )
        )
    }

    fun deliverResult(data: Any?) {
        // The cast throws if data is non-null but not a String. A null value passes through the
        // cast unchanged.
        val loginFlow = data as String?
        when (type) {
            0 -> {
                // Type 0 needs non-null data, because the !! throws on null. The other branch
                // accepts null and passes it on as countryCode.
                callback.send(ApiResponse(data = loginFlow!!, success = true))
            }
            else -> {
                callback.send(
                    ApiResponseWithErrorData(errorResponse = null, errorData = null,
                        success = true,
                        data = LoginAdditionalInfo(countryCode = loginFlow, email = null)
                    )
                )
            }
        }
    }
}
