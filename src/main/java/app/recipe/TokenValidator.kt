package app.recipe

import app.api.ApiResponse

/**
 * The cloud endpoint that checks a device's attestation (the Play Integrity token and device
 * info in [payload]) for the signed-in user ([accessToken]); its data is the verdict, absent when
 * the check did not succeed.
 */
interface TokenValidator {
    suspend fun validate(accessToken: String, payload: AttestPayload): ApiResponse<Boolean>
}
