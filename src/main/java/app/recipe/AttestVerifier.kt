/*
 * Verifies an attestation payload with the current access token; an empty token fails with "No
 * auth header" before the validator runs.
 */
package app.recipe

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository

class AttestVerifier(private val authProvider: AuthRepository, private val validator: TokenValidator) {
    suspend fun verify(attestPayload: AttestPayload): ApiResponse<Boolean> {
        val token: String = authProvider.getAccessToken()
        if (token.isEmpty()) return ApiResponse(errorResponse = ErrorResponse("No auth header"), success = false)
        val res2 = validator.validate(token, attestPayload)
        // Success needs only non-null data, so data false still returns success=true.
        return if (res2.data != null) ApiResponse(data = res2.data, success = true)
        else ApiResponse(errorResponse = ErrorResponse("Not successful"), success = false)
    }
}
