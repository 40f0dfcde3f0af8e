package app.account2

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth.gigya.ChannelPreferences
import app.auth2.AuthRepository
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.connectivity2.TrackingDispatcher
import app.legal.LegalInformationUrls
import app.ui10.cache
import auth.account.AccountAuthenticator
import gigya.sdk.GigyaApiError
import gigya.sdk.GigyaApiResponse
import gigya.sdk.GigyaCallback
import gigya.sdk.GigyaSdkHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import locale.LocaleProvider
import request.RegistrationRequest
import services.GigyaAuthService
import services.GigyaManager
import session.AccountProfile

/**
 * What the account flow's handler (AccountStateHandler) works with: the session ([authRepository]),
 * the country and the registration ([countryRepository]), the legal documents ([legalRepository]),
 * the phone's language ([localeProvider]), the screens that host the flow ([flowCallbacks]) and
 * analytics ([analytics]).
 */
class PhoneNumberRouter(
    val authRepository: AccountSessionRepository,
    val countryRepository: AccountCountryRepository,
    val legalRepository: LegalDocumentsRepository,
    val localeProvider: LocaleProvider,
    val flowCallbacks: AccountFlowCallbacks,
    val analytics: TrackingDispatcher,
)

/** What the screens hosting the account flow are told. */
interface AccountFlowCallbacks {
    /** The user is signed in: the flow is done. */
    fun onCompleted()

    /** The flow's country is [code]; [confirmed] says whether the user confirmed it. */
    fun onCountrySelected(code: String, confirmed: Boolean)
}

/**
 * The session of the account flow: the sign-in service's SDK ([gigyaClient]), the cached country
 * of the account and whether the user gave consent in this flow.
 */
class AccountSessionRepository(
    private val repository: AuthRepository,
    private val authenticator: AccountAuthenticator,
    private val gigyaManager: GigyaManager,
) {
    /** Whether the user gave consent in this flow. */
    var isConsentGranted: Boolean = false

    /** The account's cached country ("" for none); setting "" drops it. */
    var cachedCountry: String
        get() = repository.getCachedCountry()
        set(value) {
            if (value.isEmpty()) {
                repository.cache.remove(StorageMode.PersistentForever, COUNTRY_KEY)
            } else {
                repository.cache.cache(StorageMode.PersistentForever, COUNTRY_KEY, value, String::class)
            }
        }

    /** The sign-in service's SDK, once it is set up. */
    val gigyaClient: GigyaSdkHolder?
        get() = gigyaManager.sdkHolder

    /**
     * Signs the app in with the sign-in service's session of the account [token] (its uid): the
     * session's JWT is authorized and the app's token kept. [country] is the flow's country.
     */
    suspend fun verifyCredentials(country: String, token: String): ApiResponseEmpty {
        val accessToken = authenticator.tokenProvider.getToken()?.accessToken
            ?: return ApiResponseEmpty(false, ErrorResponse("Sign in for $country failed", 0))
        val error = authenticator.getJwtAndAuthorize(accessToken, token)
        return ApiResponseEmpty(error == null, error)
    }

    private companion object {
        const val COUNTRY_KEY = "AuthRepoCountryCacheKey"
    }
}

/** The flow's country (cached or from the device), its storage, and the registration's services. */
class AccountCountryRepository(
    private val repository: AuthRepository,
    val registrationApi: RegistrationApi,
    val profileApi: ProfileApi,
) {
    /** Where the country is cached. */
    val storage: CacheManager
        get() = repository.cache

    /** The cached country, else the device's. */
    suspend fun getCountry(): String = repository.getCountry()

    /** The cached country ("" for none). */
    fun getCachedCountry(): String = repository.getCachedCountry()
}

/** An error of the registration: [code] is the sign-in service's error id ("cas_1408" ...). */
data class RegistrationError(val code: String?, val message: String)

/** The answer to a registration. */
data class RegistrationResult(val isSuccess: Boolean, val error: RegistrationError?)

/** Registers the account that the sign-in service holds pending. */
class RegistrationApi(private val authenticator: AccountAuthenticator) {
    /**
     * Completes the pending registration [credentials] (its registration token) with the fields of
     * [request]; then the session is authorized.
     */
    suspend fun register(credentials: String?, request: RegistrationRequest): RegistrationResult {
        val profile = AccountProfile(
            firstName = request.firstName,
            lastName = request.lastName,
            countryCode = request.country,
            languageCode = request.language,
            unitPreferences = request.units,
            settings = request.dataSourceCode?.let { mapOf("sourceCode" to it) },
            channelPreferences = request.consents?.let { ChannelPreferences(it, it.isNotEmpty()) },
            optIn = request.explicitConsent,
        )
        val result = authenticator.completeAccount(credentials, profile)
        val error = result.errorResponse
        return RegistrationResult(
            result.success,
            error?.let { RegistrationError(it.oneAccountError, it.message) },
        )
    }
}

/** The country of the signed-in account's profile. */
data class ProfileCountry(val countryCode: String?)

/** Reads the signed-in account's profile from the sign-in service. */
class ProfileApi(private val service: GigyaAuthService) {
    /** The country the signed-in account's profile holds. */
    suspend fun fetchCountryCode(): ApiResponse<ProfileCountry> {
        val holder = service.gigyaManager.initialize()
        return suspendCancellableCoroutine { continuation ->
            holder.gigya.send("accounts.getAccountInfo", emptyMap(), object : GigyaCallback {
                override fun onSuccess(response: GigyaApiResponse) {
                    val profile = response.getField("profile") as? Map<*, *>
                    if (continuation.isActive) {
                        continuation.resume(ApiResponse(null, ProfileCountry(profile?.get("country") as? String), true))
                    }
                }

                override fun onError(error: GigyaApiError) {
                    if (continuation.isActive) {
                        continuation.resume(ApiResponse(service.mapError(error.errorCode, error.errorMessage), null, false))
                    }
                }
            })
        }
    }
}

/** The legal documents of the country [countryCode]: the addresses of its documents. */
data class LegalDocuments(val countryCode: String, val urls: LegalInformationUrls)

/** The legal documents of a country: the app's legal addresses ([urls]). */
class LegalDocumentsRepository(private val urls: LegalInformationUrls) {
    /** The documents for [countryCode]. */
    fun getLegalDocuments(countryCode: String): ApiResponse<LegalDocuments> =
        ApiResponse(null, LegalDocuments(countryCode, urls), true)
}
