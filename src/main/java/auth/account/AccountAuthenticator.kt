/*
 * AccountAuthenticator runs each account flow against an injected service and reports the outcome
 * as a response object. Every flow first reads an access token from tokenProvider and returns a
 * failed response with code 0 when it is missing. Flows that produce a Gigya account
 * (completeAccount, login, verifyEmail, socialLogin, linkSocialAccount) then call
 * getJwtAndAuthorize with the account uid. That call fetches a JWT, exchanges it through
 * authorizationService and saves the resulting token in tokenStore, which logout later reads for
 * revocation. completeAccount and verifyEmail wrap callback-based SDK calls in
 * suspendCancellableCoroutine so callers can simply suspend.
 */
package auth.account

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ApiResponseEmptyWithErrorData
import app.api.ApiResponseWithErrorData
import app.api.ErrorResponse
import callbacks.AccountSetCallback
import callbacks.RegTokenCallback
import callbacks.ResponseCallback
import config.Brand
import core.StorageType
import gigya.ChannelSubscription
import gigya.ConfigGroup
import gigya.ConsumerPreferences
import gigya.EmailSubscription
import app.auth.gigya.IsSubscription
import gigya.Language
import gigya.PreferenceEntry
import gigya.ProfileData
import gigya.SubscriptionsData
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import model.ResetPasswordModel
import model.TriggerEmailModel
import account.model.VerifyAccountModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import params.ParamsBuilder
import authentication.request.ResetPasswordRequest
import authentication.request.RevokeRequest
import services.AuthorizationService
import services.GigyaAuthService
import services.OtpLoginCallback
import services.PasswordService
import services.SetAccountCallback
import services.TokenProvider
import services.TokenStore
import session.AccountProfile
import session.LoginCredentials
import session.SocialCredential
import auth.TokenResponse

/**
 * Coordinates the Gigya account flows (login, social login and linking, email verification,
 * account completion, password reset and logout) and exchanges the resulting Gigya session
 * for an authorized token.
 */
class AccountAuthenticator : KoinComponent {

    /**
     * Five GigyaAuthService fields and two TokenStore fields are each resolved lazily through
     * Koin's inject on first access, and each flow reads only its own field.
     */
    private val loginService: GigyaAuthService by inject()
    private val authorizationService: AuthorizationService by inject()
    /**
     * Written by getJwtAndAuthorize after a successful authorization, and read by logout to build
     * the revoke request.
     */
    private val tokenStore: TokenStore by inject()
    private val logoutService: GigyaAuthService by inject()
    private val verificationService: GigyaAuthService by inject()
    private val passwordService: PasswordService by inject()
    /**
     * Public, and the source of the access token that every flow checks before doing any work.
     */
    val tokenProvider: TokenProvider by inject()
    /**
     * Used only in logout, for its authApi revoke call.
     */
    private val revokeTokenStore: TokenStore by inject()
    private val jwtService: GigyaAuthService by inject()
    private val accountService: GigyaAuthService by inject()

    /**
     * Builds setAccountInfo parameters from the profile, sends them through the SDK, and on
     * success authorizes with the string that the callback returns as uid. With no access token it
     * returns early, before any parameters are built.
     */
    suspend fun completeAccount(regToken: String?, account: AccountProfile): ApiResponseEmpty {
        val accessToken = tokenProvider.getToken()?.accessToken
            ?: return ApiResponseEmpty(false, ErrorResponse("Complete Account failed", 0))
        val service = accountService
        // The coroutine stays suspended until SetAccountCallback, which holds the continuation,
        // reports back. Every branch below either starts an SDK call with that callback or calls
        // its onError.
        val response: ApiResponse<String> = suspendCancellableCoroutine { continuation ->
            val params = ParamsBuilder()

            val languageCode = account.languageCode
            // A non-null code is lowercased and matched against Language.entries, and an unknown
            // code falls back to English. For example, "DE" becomes "de" and yields English if no
            // entry has that code. A null code leaves language null, so the profile's languages
            // and locale are null.
            val language = if (languageCode != null) {
                val code = languageCode.lowercase(Locale.ROOT)
                Language.entries.firstOrNull { it.code == code } ?: Language.English
            } else {
                null
            }
            // Locale.ROOT keeps case conversion independent of the device locale, so "tr" always
            // becomes "TR".
            val country = account.countryCode?.uppercase(Locale.ROOT)
            params.profile = ProfileData(
                account.firstName,
                country,
                account.lastName,
                language?.languages,
                language?.locale,
            )

            // Each of the five unit preferences is sent as a PreferenceEntry whose value is the
            // enum constant's name.
            val units = account.unitPreferences
            if (units != null) {
                val entries = arrayListOf(
                    PreferenceEntry("distanceMeasurementUnit", units.distance.name),
                    PreferenceEntry("tempMeasurementUnit", units.temperature.name),
                    PreferenceEntry("surfaceMeasurementUnit", units.surface.name),
                    PreferenceEntry("weightMeasurementUnit", units.weight.name),
                    PreferenceEntry("volumeMeasurementUnit", units.volume.name),
                )
                // An empty ConfigGroup is created first so that the let below always runs. It
                // rebuilds the group, keeping its groupId and replacing the entries with the unit
                // list.
                if (params.data == null) {
                    params.data = ConfigGroup(null, null)
                }
                params.data = params.data?.let { ConfigGroup(it.groupId, entries) }
            }
            // Only whether settings is present matters here, because its content is never read.
            // Since this runs after the unit block, the new group keeps any unit entries and sets
            // groupId to 640.
            if (account.settings != null) {
                if (params.data == null) {
                    params.data = ConfigGroup(null, null)
                }
                params.data = params.data?.let { ConfigGroup(640, it.entries) }
            }

            // Channel preferences are attached to a SubscriptionsData that is created on demand,
            // so it may also be shared with the email subscription set below.
            val channels = account.channelPreferences
            if (channels != null) {
                if (params.subscriptions == null) {
                    params.subscriptions = SubscriptionsData()
                }
                params.subscriptions?.channels = channels
            }

            // The email subscription's flag is true only for a non-empty id list. An empty list
            // still sends a subscription, flagged false. The configured brand chooses which field
            // receives it, and Brand.Other sets none.
            val subscriptionIds = account.subscriptions
            if (subscriptionIds != null) {
                val brand = service.configProvider.current.brand
                val subscription = EmailSubscription(subscriptionIds, subscriptionIds.isNotEmpty())
                if (params.subscriptions == null) {
                    params.subscriptions = SubscriptionsData()
                }
                when (brand) {
                    Brand.Primary -> {
                        params.subscriptions?.primary = subscription
                    }
                    Brand.Secondary -> {
                        params.subscriptions?.secondary = subscription
                    }
                    Brand.Tertiary -> {
                        params.subscriptions?.tertiary = subscription
                    }
                    Brand.Other -> {}
                }

                // Preferences are replaced with a fresh ConsumerPreferences only inside this
                // branch, so they are sent only when subscription ids exist. optIn chooses between
                // the brand's OptIn field and its plain field.
                val preferenceBrand = service.configProvider.current.brand
                val channelSubscription = ChannelSubscription(IsSubscription(subscriptionIds.isNotEmpty()))
                params.preferences = ConsumerPreferences()
                if (account.optIn) {
                    when (preferenceBrand) {
                        Brand.Primary -> {
                            params.preferences?.primaryOptIn = channelSubscription
                        }
                        Brand.Secondary -> {
                            params.preferences?.secondaryOptIn = channelSubscription
                        }
                        Brand.Tertiary -> {
                            params.preferences?.tertiaryOptIn = channelSubscription
                        }
                        Brand.Other -> {}
                    }
                } else {
                    when (preferenceBrand) {
                        Brand.Primary -> {
                            params.preferences?.primary = channelSubscription
                        }
                        Brand.Secondary -> {
                            params.preferences?.secondary = channelSubscription
                        }
                        Brand.Tertiary -> {
                            params.preferences?.tertiary = channelSubscription
                        }
                        Brand.Other -> {}
                    }
                }
            }

            // The map is built only after every optional section has been filled in, because later
            // changes to params would not reach it.
            val gigyaManager = service.gigyaManager
            val map = params.build()
            val callback = SetAccountCallback(continuation, service, 0)
            val holder = gigyaManager.sdkHolder
            // With no SDK holder the callback reports an error, so the coroutine resumes with a
            // failed response.
            if (holder != null) {
                val sdk = holder.gigya
                // An active session updates the account directly, otherwise the registration token is required.
                if (sdk.isLoggedIn && regToken.isNullOrEmpty()) {
                    sdk.setAccount(map, AccountSetCallback(callback, 0))
                } else if (regToken != null) {
                    val request = map.toMutableMap()
                    request["regToken"] = regToken
                    sdk.send("accounts.setAccountInfo", request, RegTokenCallback(regToken, holder, callback))
                } else {
                    // Reached when there is neither an active session nor a regToken.
                    callback.onError(0, "valid gigya session or regToken is needed")
                }
            } else {
                callback.onError(0, "Gigya SDK is not available")
            }
        }
        // Authorization is attempted only after the SDK reports success. A null data string is
        // passed on as an empty uid.
        if (!response.isSuccess) {
            return ApiResponseEmpty(false, response.error)
        }
        val error = getJwtAndAuthorize(accessToken, response.data ?: "")
        if (error != null) {
            return ApiResponseEmpty(false, error)
        }
        return ApiResponseEmpty(true, null)
    }

    /** Fetches a JWT for the session and authorizes it; returns the error, or null on success. */
    suspend fun getJwtAndAuthorize(accessToken: String, uid: String): ErrorResponse? {
        // Returns the first error, coming either from the JWT call or from authorize. If a step
        // succeeds but carries null data, the generic error at the end is returned instead.
        val jwtResponse = jwtService.getJwt(accessToken, null)
        if (!jwtResponse.isSuccess) {
            return jwtResponse.error
        }
        val jwt = jwtResponse.data
        if (jwt != null) {
            val authResponse = authorizationService.authorize(jwt, uid)
            if (!authResponse.isSuccess) {
                return authResponse.error
            }
            val token = authResponse.data
            if (token != null) {
                // The token is saved only when both steps succeed, and a null return means success
                // to every caller.
                tokenStore.save(token)
                return null
            }
        }
        return ErrorResponse("getJwtAndAuthorize failed", 0)
    }

    /**
     * Credential validity is checked before the token lookup, so invalid input never reaches the
     * service. errorData is forwarded only from a failed service login, not from a failed
     * authorization.
     */
    suspend fun login(credentials: LoginCredentials): ApiResponseEmptyWithErrorData {
        if (!credentials.email.isValid || !credentials.password.isValid) {
            return ApiResponseEmptyWithErrorData(ErrorResponse("login failed", 0), null, false)
        }
        val accessToken = tokenProvider.getToken()?.accessToken
            ?: return ApiResponseEmptyWithErrorData(ErrorResponse("login failed", 0), null, false)
        val response = loginService.login(
            accessToken,
            credentials.email.value.toString(),
            credentials.password.value.toString(),
            credentials.options,
        )
        if (!response.isSuccess) {
            return ApiResponseEmptyWithErrorData(response.error, response.errorData, false)
        }
        // A null response payload gives an empty uid, which is still sent to authorization.
        val error = getJwtAndAuthorize(accessToken, response.data?.uid ?: "")
        if (error != null) {
            return ApiResponseEmptyWithErrorData(error, null, false)
        }
        return ApiResponseEmptyWithErrorData(null, null, true)
    }

    /**
     * Logs in with the email one-time code, using the model's vToken and code, and then authorizes
     * with the returned uid. An uninitialized Gigya manager fails at once, without suspending.
     */
    suspend fun verifyEmail(model: VerifyAccountModel): ApiResponseEmptyWithErrorData {
        val accessToken = tokenProvider.getToken()?.accessToken
            ?: return ApiResponseEmptyWithErrorData(ErrorResponse("verifyEmail", 0), null, false)
        val service = verificationService
        val vToken = model.vToken
        val response: ApiResponseWithErrorData<services.GigyaAccount> = if (!service.gigyaManager.isInitialized) {
            ApiResponseWithErrorData(false, null, ErrorResponse("Gigya is not initialized", 0), null)
        } else {
            val params = ParamsBuilder()
            params.vToken = vToken
            params.code = model.code
            val map = params.build()
            suspendCancellableCoroutine { continuation ->
                val gigyaManager = service.gigyaManager
                val callback = OtpLoginCallback(continuation, service, 1)
                val holder = gigyaManager.sdkHolder
                // A missing SDK holder reports an error, so the suspension resumes with a failed
                // response.
                if (holder != null) {
                    // The extra include and extraProfileFields keys go into a copy of the built
                    // map.
                    val request = map.toMutableMap()
                    request["include"] = "profile,data,emails,subscriptions,preferences"
                    request["extraProfileFields"] = "locale,languages"
                    holder.gigya.send(
                        "accounts.auth.otp.email.login",
                        request,
                        ResponseCallback(2, callback, holder),
                    )
                } else {
                    callback.onError(0, "Gigya SDK is not available", null)
                }
            }
        }
        if (!response.isSuccess) {
            return ApiResponseEmptyWithErrorData(response.error, response.errorData, false)
        }
        val error = getJwtAndAuthorize(accessToken, response.data?.uid ?: "")
        if (error != null) {
            return ApiResponseEmptyWithErrorData(error, null, false)
        }
        return ApiResponseEmptyWithErrorData(null, null, true)
    }

    /**
     * Logs out of Gigya with the provider's access token and then revokes the token held in
     * tokenStore, passing fromAllDevices in the request. A missing access token or a failed Gigya
     * logout both produce the generic failure message below. The revoke result is returned
     * unchanged.
     */
    suspend fun logout(uid: String, fromAllDevices: Boolean): ApiResponseEmpty {
        val accessToken = tokenProvider.getToken()?.accessToken
        if (accessToken != null) {
            val response = logoutService.logout(accessToken, uid)
            if (response.isSuccess) {
                val revokeStore = revokeTokenStore
                val token = tokenStore.getToken()
                val api = revokeStore.authApi
                // With no stored token, the access token, refresh token and subject are all sent
                // as empty strings.
                val requestToken = token?.accessToken ?: ""
                val refreshToken = token?.refreshToken ?: ""
                val request = RevokeRequest(refreshToken, fromAllDevices)
                // The subject is parsed from the stored access token, only when a stored token
                // exists.
                val subject = token?.let { TokenResponse.parse(it.accessToken) }?.subject
                val result = api.revoke(requestToken, request, subject ?: "")
                if (result.isSuccess) {
                    // The cached token is removed from secure storage only after the revoke
                    // succeeds, so a failed revoke leaves it in place.
                    tokenStore.storage.remove(StorageType.Secure, "OneAccountTokenResponseCacheKey")
                }
                return result
            }
        }
        return ApiResponseEmpty(false, ErrorResponse("logout failed , fromAllDevices $fromAllDevices", 0))
    }

    /**
     * Sends the new password with the reset token and returns the API result directly, with no JWT
     * or authorization step.
     */
    suspend fun resetPassword(model: ResetPasswordModel): ApiResponseEmpty {
        val accessToken = tokenProvider.getToken()?.accessToken
            ?: return ApiResponseEmpty(false, ErrorResponse("resetPassword", 0))
        val service = passwordService
        val password = model.newPassword.value.toString()
        return service.authApi.resetPassword(accessToken, ResetPasswordRequest(password, model.resetToken))
    }

    /**
     * Links the social credential through loginService and then authorizes with the returned uid.
     * On success the data is an email address, not a token.
     */
    suspend fun linkSocialAccount(credential: SocialCredential): ApiResponseWithErrorData<String> {
        val accessToken = tokenProvider.getToken()?.accessToken
            ?: return ApiResponseWithErrorData(false, null, ErrorResponse("social Linking failed", 0), null)
        val response = loginService.linkSocialAccount(accessToken, credential)
        if (!response.isSuccess) {
            return ApiResponseWithErrorData(false, null, response.error, response.errorData)
        }
        val error = getJwtAndAuthorize(accessToken, response.data?.uid ?: "")
        if (error != null) {
            return ApiResponseWithErrorData(false, null, error, null)
        }
        val email = response.data?.email
        // Prefer the email from the response, fall back to the one of the social credential.
        val result = if (!email.isNullOrEmpty()) response.data?.email else credential.email
        return ApiResponseWithErrorData(true, result, null, null)
    }

    /**
     * Same sequence as linkSocialAccount, but it calls socialLogin on loginService instead of
     * linking.
     */
    suspend fun socialLogin(credential: SocialCredential): ApiResponseWithErrorData<String> {
        val accessToken = tokenProvider.getToken()?.accessToken
            ?: return ApiResponseWithErrorData(false, null, ErrorResponse("social login failed", 0), null)
        val response = loginService.socialLogin(accessToken, credential)
        if (!response.isSuccess) {
            return ApiResponseWithErrorData(false, null, response.error, response.errorData)
        }
        val error = getJwtAndAuthorize(accessToken, response.data?.uid ?: "")
        if (error != null) {
            return ApiResponseWithErrorData(false, null, error, null)
        }
        val email = response.data?.email
        // Prefer the email from the response, fall back to the one of the social credential.
        val result = if (!email.isNullOrEmpty()) response.data?.email else credential.email
        return ApiResponseWithErrorData(true, result, null, null)
    }

    /**
     * Asks the verification service to send the verification email and returns its data on
     * success. No session is created, so no authorization step follows.
     */
    suspend fun triggerEmailVerification(model: TriggerEmailModel): ApiResponse<Any?> {
        val accessToken = tokenProvider.getToken()?.accessToken
            ?: return ApiResponse(ErrorResponse("triggerEmailVerification", 0), null, false)
        val response = verificationService.triggerEmailVerification(
            accessToken,
            model.email,
            model.language,
            model.redirectUrl,
        )
        if (!response.isSuccess) {
            return ApiResponse(response.error, null, false)
        }
        return ApiResponse(response.error, response.data, true)
    }
}
