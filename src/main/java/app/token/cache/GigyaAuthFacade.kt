/*
 * Wraps the SDK instance held by the injected GigyaInitializer as suspend functions that return
 * the app's response types. Most entry points first call initializeForCountry and return early if
 * it fails. They then turn an SDK callback into a coroutine with suspendCancellableCoroutine,
 * handing the continuation to a callback object together with an error mapper built on mapError.
 * mapError attaches an errorId to known codes and, for one code, clears the initializer's cached
 * state. The provider-based logins only fill RequestParams and delegate to notifySocialLogin.
 */
package app.token.cache

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ApiResponseWithErrorData
import app.api.ErrorResponse
import app.auth.gigya.GigyaInitializer
import app.connectivity2.DatadogLogger
import app.ui10.logDebug
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps no state of its own; the three collaborators are resolved lazily through Koin on first
 * use.
 */
class GigyaAuthFacade : KoinComponent {

    private val logger: DatadogLogger by inject()
    private val tracker: Tracking by inject()
    /**
     * The initializer owns the SDK holder plus the cached country code and initialised flag that
     * mapError may reset.
     */
    private val service: GigyaInitializer by inject()

    /**
     * Picks an errorId by code alone, except for 400006, where the message text decides. Codes not
     * listed, and 400006 without either known phrase, get an ErrorResponse with no errorId. For
     * example, code 352 gives errorId cas_1403 and keeps the message unchanged.
     */
    private fun mapError(errorCode: Int, message: String): ErrorResponse {
        val errorResp = when (errorCode) {
            341 ->
                ErrorResponse(
                    message = message,
                    code = errorCode,
                    errorId = "cas_1402"
                )

            // The checks run in order, so a message containing both phrases maps to cas_1407.
            400006 -> if (message.contains("Invalid parameter value")) {
                ErrorResponse(
                    message = message,
                    code = errorCode,
                    errorId = "cas_1407"
                )
            } else if (message.contains("Token has been revoked")) {
                ErrorResponse(
                    message = message,
                    code = errorCode,
                    errorId = "cas_1409"
                )
            } else {
                ErrorResponse(
                    message = message,
                    code = errorCode
                )
            }

            // This is the only branch with a side effect; every other code just builds a response.
            400093 -> {
                // Reset the initialisation state so the next call initialises again
                service.cachedCountryCode = ""
                service.initialized = false
                ErrorResponse(
                    message = message,
                    code = errorCode
                )
            }

            400125 -> ErrorResponse(
                message = message,
                code = errorCode,
                errorId = "cas_1411"
            )

            206006 -> ErrorResponse(
                message = message,
                code = errorCode,
                errorId = "cas_1408"
            )

            352 ->
                ErrorResponse(
                    message = message,
                    code = errorCode,
                    errorId = "cas_1403"
                )

            403042 ->
                ErrorResponse(
                    message = message,
                    code = errorCode,
                    errorId = "cas_1401"
                )

            351 -> {
                ErrorResponse(
                    message = message,
                    code = errorCode,
                    errorId = "cas_1415"
                )
            }
            403041 -> {
                ErrorResponse(
                    message = message,
                    code = errorCode,
                    errorId = "cas_1424"
                )
            }

            403000 ->
                ErrorResponse(
                    message = message,
                    code = errorCode,
                    errorId = "cas_1410"
                )

            403120 ->
                ErrorResponse(
                    message = message,
                    code = errorCode,
                    errorId = "cas_1413"
                )

            else ->
                ErrorResponse(
                    message = message,
                    code = errorCode
                )
        }
        // Every mapped error, including the fallback, is written to the debug log before it is
        // returned.
        logDebug(logger, "GigyaAuthFacade >> $errorResp")
        return errorResp
    }

    /**
     * With a null countryCode no initialisation is attempted and the request goes to whatever SDK
     * instance the initializer holds. With a country, an initialisation failure comes back as an
     * unsuccessful ApiResponse carrying the initializer's error.
     */
    suspend fun getJWT(
        apiKey: String,
        countryCode: String?
    ): ApiResponse<Any?> {

        if (countryCode != null) {
            val initResult = service.initializeForCountry(apiKey, countryCode)
            if (!initResult.success) {
                return ApiResponse(
                    success = false,
                    data = null,
                    error = initResult.errorResponse,
                )
            }
        }


        // Only the country field is requested; build() produces the parameters passed to send.
        val parameterMap = RequestParams().run {
            this.fields = "country"
            this.build()
        }

        // The continuation goes to SimpleTokenCallback with an error mapper. The mapper ignores
        // the response and yields the mapped ErrorResponse when the SDK passes an error, and null
        // otherwise.
        return suspendCancellableCoroutine { continuation ->
            var jwtCallback = SimpleTokenCallback(continuation, { error, response ->
                error?.let {
                    mapError(error.errorCode, error.errorMessage)
                }
            })

            service.gigyaHolder?.gigya?.send(
                "accounts.getJWT",
                parameterMap,
                jwtCallback
            )
        }
    }

    /**
     * Unlike getJWT, the country is required and initialisation always runs first; a failure is
     * returned as ApiResponseWithErrorData with the initializer's error.
     */
    suspend fun loginWithEmail(
        apiKey: String,
        email: String,
        password: String,
        countryCode: String
    ): ApiResponseWithErrorData {

        val initResult = service.initializeForCountry(apiKey, countryCode)
        if (!initResult.success) {
            return ApiResponseWithErrorData(
                success = false,
                data = null,
                errorResponse = initResult.errorResponse
            )
        }

        // LoginListener gets the continuation and the same error-mapping pattern as getJWT.
        // RegistrationLoginCallback wraps it with no registration schema and false as its third
        // argument before it is handed to login.
        return suspendCancellableCoroutine { continuation ->
            val loginListener = LoginListener(continuation, { error, result ->
                error?.let {
                    mapError(errorCode = it.errorCode, message = it.errorMessage)
                }
            })


            val loginFactory =
                RegistrationLoginCallback(loginListener, registrationSchema = null, false)

            service.gigyaHolder?.gigya?.login(email, password, loginFactory)
        }
    }


    /**
     * A null countryCode is passed to initialisation as an empty string, where getJWT would skip
     * initialisation.
     */
    suspend fun logout(apiKey: String, countryCode: String?): ApiResponseEmpty {
        val initResult = service.initializeForCountry(apiKey, countryCode ?: "")
        if (!initResult.success) {
            // Reported as successful even though initialisation failed
            return ApiResponseEmpty(success = true, errorResponse = initResult.errorResponse)
        }

        // The continuation is only handed to logout when the SDK reports a logged-in user; when
        // no one is logged in it resumes at once as successful.
        return suspendCancellableCoroutine {

            if (service.gigyaHolder?.gigya?.isLoggedIn == true) {
                // The transformer discards both arguments and returns Unit, since ApiResponseEmpty
                // carries no data.
                service.gigyaHolder?.gigya?.logout(
                    GigyaResponseCallback(
                        continuation = it,
                        responseTransformer = { _, _ -> Unit })
                )
            } else {
                it.resume(ApiResponseEmpty(success = true, errorResponse = initResult.errorResponse))
            }
        }
    }

    /**
     * Runs no initialisation of its own. connectProvider and loginWithProvider initialise before
     * calling it, so a direct caller must make sure the SDK is already set up.
     */
    suspend fun notifySocialLogin(requestParams: RequestParams): ApiResponseWithErrorData {

        return suspendCancellableCoroutine { continuation ->
            val parameterMap = requestParams.build()

            val loginListener = LoginListener(continuation, { error, result ->
                error?.let {
                    mapError(errorCode = it.errorCode, message = it.errorMessage)
                }

            })

            val loginFactory =
                RegistrationLoginCallback(loginListener, registrationSchema = null, false)


            // The login mode, provider and session values set by the caller travel in
            // parameterMap. The result comes back through the same LoginListener and
            // RegistrationLoginCallback pair as email login.
            service.gigyaHolder?.gigya?.notifySocialLogin(
                parameterMap,
                loginFactory
            )
        }
    }

    /**
     * countryCodeApiKey is passed to initializeForCountry in the country position, and both email
     * and phone number are sent with the request.
     */
    suspend fun sendEmailOtp(
        apiKey: String,
        email: String,
        phoneNumber: String,
        countryCodeApiKey: String
    ): ApiResponse<Any?> {

        val initResult = service.initializeForCountry(apiKey, countryCodeApiKey)
        if (!initResult.success) {
            return ApiResponse(
                success = false,
                data = null,
                error = initResult.errorResponse,
            )
        }


        val parameterMap = RequestParams().run {
            this.email = email
            this.phoneNumber = phoneNumber
            this.build()
        }

        return suspendCancellableCoroutine { continuation ->
            var jwtCallback = SimpleTokenCallback(continuation, { error, response ->
                error?.let {
                    mapError(error.errorCode, error.errorMessage)
                }
            })

            // toMutableMap() sends a copy of the built parameters. The callback is the same
            // SimpleTokenCallback type used by getJWT, so errors map the same way.
            service.gigyaHolder?.gigya?.send(
                "accounts.auth.otp.email.sendCode",
                parameterMap.toMutableMap(),
                jwtCallback
            )
        }

    }

    /**
     * The session's getId() value serves as the country for initialisation; after that, the call
     * is a notifySocialLogin in connect mode.
     */
    suspend fun connectProvider(
        apiKey: String,
        accountSession: ProviderSession
    ): ApiResponseWithErrorData {

        val initResult = service.initializeForCountry(apiKey, accountSession.getId())
        if (!initResult.success) {
            return ApiResponseWithErrorData(
                success = false,
                data = null,
                errorResponse = initResult.errorResponse
            )
        }

        return notifySocialLogin(RequestParams().run {
            this.loginMode = "connect"
            this.provider = accountSession.getProvider()
            this.providerSessions = accountSession.getProviderSessions()
            // Returns the builder itself rather than a built map, because notifySocialLogin calls
            // build() on it.
            return@run this
        })
    }


    /**
     * Same flow as connectProvider, but in standard login mode with conflictHandling set to fail.
     */
    suspend fun loginWithProvider(
        apikey: String,
        providerSession: ProviderSession
    ): ApiResponseWithErrorData {

        val initResult = service.initializeForCountry(apikey, providerSession.getId())
        if (!initResult.success) {
            return ApiResponseWithErrorData(
                success = false,
                data = null,
                errorResponse = initResult.errorResponse
            )
        }

        return notifySocialLogin(RequestParams().run {
            this.loginMode = "standard"
            this.conflictHandling = "fail"
            this.provider = providerSession.getProvider()
            this.providerSessions = providerSession.getProviderSessions()
            return@run this
        })
    }
}
