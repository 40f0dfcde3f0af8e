package services

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ApiResponseWithErrorData
import app.api.ErrorResponse
import callbacks.ResponseCallback
import gigya.sdk.GigyaApiError
import gigya.sdk.GigyaApiResponse
import gigya.sdk.GigyaCallback
import gigya.sdk.GigyaSdkHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import session.SocialCredential

/**
 * The requests to the sign-in service (Gigya) as suspend functions that return the app's
 * response types, with the service's error codes mapped to the account error ids first. Each
 * request sets the SDK up (see [GigyaManager]) before it is sent; [accessToken] is the client
 * token the flow holds.
 */
class GigyaAuthService {

    val configProvider: GigyaConfigProvider = GigyaConfigProvider()
    val gigyaManager: GigyaManager = GigyaManager()

    /**
     * Maps a sign-in service error code, and for 400006 the message text, to an ErrorResponse
     * with its account error id; codes not listed keep none.
     */
    fun mapError(errorCode: Int, message: String): ErrorResponse {
        val errorId = when (errorCode) {
            341 -> "cas_1402"
            400006 -> when {
                message.contains("Invalid parameter value") -> "cas_1407"
                message.contains("Token has been revoked") -> "cas_1409"
                else -> null
            }
            400125 -> "cas_1411"
            206006 -> "cas_1408"
            352 -> "cas_1403"
            403042 -> "cas_1401"
            351 -> "cas_1415"
            403041 -> "cas_1424"
            403000 -> "cas_1410"
            403120 -> "cas_1413"
            else -> null
        }
        return ErrorResponse(message = message, code = errorCode, oneAccountError = errorId)
    }

    /** The JWT of the signed-in session; [fields] names the account fields it carries, if any. */
    suspend fun getJwt(accessToken: String, fields: String?): ApiResponse<String> {
        val holder = gigyaManager.initialize()
        val params = buildMap<String, Any> { fields?.let { put("fields", it) } }
        return suspendCancellableCoroutine { continuation ->
            holder.gigya.send("accounts.getJWT", params, reply(continuation) { it.getField("id_token") as? String })
        }
    }

    /** Signs in with email and password; [options] are further parameters of the request. */
    suspend fun login(
        accessToken: String,
        email: String,
        password: String,
        options: Map<String, Any>?,
    ): ApiResponseWithErrorData<GigyaAccount> {
        val holder = gigyaManager.initialize()
        val params = buildMap<String, Any> {
            options?.let { putAll(it) }
            put("loginID", email)
            put("password", password)
            put("include", ACCOUNT_INCLUDE)
        }
        return signIn(holder, "accounts.login", params)
    }

    /** Closes the session of the account [uid]. */
    suspend fun logout(accessToken: String, uid: String): ApiResponseEmpty {
        val holder = gigyaManager.initialize()
        val response: ApiResponse<Unit> = suspendCancellableCoroutine { continuation ->
            holder.gigya.logout(reply(continuation) { })
        }
        return ApiResponseEmpty(response.success, response.errorResponse)
    }

    /** Links the social account of [credential] to the signed-in account. */
    suspend fun linkSocialAccount(accessToken: String, credential: SocialCredential): ApiResponseWithErrorData<GigyaAccount> =
        notifySocialLogin(credential, mapOf("loginMode" to "connect"))

    /**
     * Signs in with the social account of [credential]; with conflict handling "fail" an account
     * conflict comes back as an error instead of being merged.
     */
    suspend fun socialLogin(accessToken: String, credential: SocialCredential): ApiResponseWithErrorData<GigyaAccount> =
        notifySocialLogin(credential, mapOf("loginMode" to "standard", "conflictHandling" to "fail"))

    /** Sends the one-time code that verifies [email]; the reply's vToken is the data. */
    suspend fun triggerEmailVerification(
        accessToken: String,
        email: String,
        language: String,
        redirectUrl: String,
    ): ApiResponse<Any?> {
        val holder = gigyaManager.initialize()
        val params = mapOf<String, Any>("email" to email, "lang" to language, "redirectURL" to redirectUrl)
        return suspendCancellableCoroutine { continuation ->
            holder.gigya.send("accounts.auth.otp.email.sendCode", params, reply(continuation) { it.getField("vToken") })
        }
    }

    private suspend fun notifySocialLogin(
        credential: SocialCredential,
        mode: Map<String, Any>,
    ): ApiResponseWithErrorData<GigyaAccount> {
        val holder = gigyaManager.initialize()
        val params = buildMap<String, Any> {
            putAll(mode)
            credential.email?.let { put("email", it) }
            put("include", ACCOUNT_INCLUDE)
        }
        return signIn(holder, "accounts.notifySocialLogin", params)
    }

    private suspend fun signIn(
        holder: GigyaSdkHolder,
        api: String,
        params: Map<String, Any>,
    ): ApiResponseWithErrorData<GigyaAccount> = suspendCancellableCoroutine { continuation ->
        holder.gigya.send(api, params, ResponseCallback(2, OtpLoginCallback(continuation, this, 1), holder))
    }

    /** Resumes [continuation] with the value [read] from a successful reply, or the mapped error. */
    private fun <T> reply(
        continuation: CancellableContinuation<ApiResponse<T>>,
        read: (GigyaApiResponse) -> T?,
    ): GigyaCallback = object : GigyaCallback {
        override fun onSuccess(response: GigyaApiResponse) {
            if (continuation.isActive) continuation.resume(ApiResponse(null, read(response), true))
        }

        override fun onError(error: GigyaApiError) {
            if (continuation.isActive) {
                continuation.resume(ApiResponse(mapError(error.errorCode, error.errorMessage), null, false))
            }
        }
    }

    private companion object {
        /** The account parts a sign-in asks back. */
        const val ACCOUNT_INCLUDE = "profile,data,emails,subscriptions,preferences"
    }
}
