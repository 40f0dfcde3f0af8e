package services

import app.api.ApiResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes an account update with its outcome: the account's uid on success, or the sign-in
 * service's error mapped by [service]. [type] is the number its callers give (0: an account
 * update).
 */
class SetAccountCallback(
    private val continuation: CancellableContinuation<ApiResponse<String>>,
    private val service: GigyaAuthService,
    val type: Int,
) {
    fun onSuccess(uid: String?) {
        if (continuation.isActive) continuation.resume(ApiResponse(null, uid, true))
    }

    fun onError(errorCode: Int, errorMessage: String) {
        if (continuation.isActive) continuation.resume(ApiResponse(service.mapError(errorCode, errorMessage), null, false))
    }
}
