package services

import app.api.ApiResponseWithErrorData
import authentication.oneaccount.response.LoginInterruption
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a sign-in request (password or one-time code) with its outcome: the signed-in account,
 * or the sign-in service's error mapped by [service], with the interruption (a registration left
 * to complete) when the service reports one. [type] is the number its callers give (1: a sign-in).
 */
class OtpLoginCallback(
    private val continuation: CancellableContinuation<ApiResponseWithErrorData<GigyaAccount>>,
    private val service: GigyaAuthService,
    val type: Int,
) {
    fun onSuccess(account: GigyaAccount) {
        if (continuation.isActive) continuation.resume(ApiResponseWithErrorData(true, account, null, null))
    }

    fun onError(errorCode: Int, errorMessage: String, interruption: LoginInterruption?) {
        if (continuation.isActive) {
            continuation.resume(
                ApiResponseWithErrorData(false, null, service.mapError(errorCode, errorMessage), interruption)
            )
        }
    }
}
