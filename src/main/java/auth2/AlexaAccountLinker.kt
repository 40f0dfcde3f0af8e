/*
 * Links the app's current account to an Alexa skill and wraps the skill's token-based calls. Every
 * collaborator is a lazy dependency that is cast to its type when used. Each suspend call first
 * gets a token from TokenProvider, then passes it to SkillApi or UserProfileApi. linkAccount runs
 * a chain: it requests an auth code, exchanges it for an access token, reads a cached string, and
 * then links the skill. handleAuthRedirect is separate and opens a redirect URL built from an
 * AuthRequest.
 */
package auth2

import accounts.Account
import alexa.CacheConfig
import alexa.SkillApi
import alexa.TokenProvider
import alexa.UserProfileApi
import authorization.AuthRequest
import container.AccountModel
import credentials.CredentialsRepository
import org.koin.core.component.KoinComponent as Deserializer
import errors.AuthError
import globals.currentContainer
import injection.DependencyInitializer
import linking.AccountRepository
import linking.AuthCodeRepository
import linking.TokenExchangeRepository
import oauth.TokenRequest
import auth.TokenResponse
import platform.AppConfig
import platform.Cache
import app.connectivity2.StorageMode
import platform.WebNavigator
import results.LinkResult
import java.net.URLEncoder

class AlexaAccountLinker : Deserializer {

    /**
     * Each field is a synchronized lazy, so its initializer runs at most once, on the first .value
     * read from any thread. The value is cast at the use site, so a wrong type surfaces there as a
     * ClassCastException.
     */
    val tokenProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 4))
    val userProfileApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 5))
    val skillApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 6))
    val cacheConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 7))
    val authCodeRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 8))
    val tokenExchangeRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 9))
    val credentialsRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 10))
    val appConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 11))
    val accountRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 12))
    val accountStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 1))
    val webNavigator = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 2))
    val linkedResult = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 3))

    suspend fun fetchUserProfile(): Any? {
        val profileApi = userProfileApi.value as UserProfileApi
        val token = (tokenProvider.value as TokenProvider).getToken()
        return profileApi.fetchUserProfile(token)
    }

    suspend fun exchangeAuthCode(authCode: String): Any? {
        val api = skillApi.value as SkillApi
        val token = (tokenProvider.value as TokenProvider).getToken()
        return api.exchangeAuthCode(token, authCode)
    }

    /**
     * Requests an auth code for the current account, exchanges it for an access token
     * and links the skill with it.
     */
    suspend fun linkAccount(uid: String?): Any? {
        // With no current account, or an account with a null id, the auth-code request is skipped
        // and the failure below carries a null error.
        val currentAccount = (accountRepository.value as AccountRepository).currentAccount()
        val accountId = currentAccount?.id
        val authCodeResult = if (accountId == null) {
            null
        } else {
            (authCodeRepository.value as AuthCodeRepository).requestAuthCode(accountId, uid)
        }
        // Linking stops if the auth-code step gave no result or no String data, or if uid is null,
        // and keeps any auth-code error.
        if (authCodeResult == null || authCodeResult.data as String? == null || uid == null) {
            return LinkResult(false, authCodeResult?.error)
        }
        val tokenExchange = tokenExchangeRepository.value as TokenExchangeRepository
        val credentials = (credentialsRepository.value as CredentialsRepository).fetchAccount(false)
        val linkedAccount = credentials.data as Account?
        val request = TokenRequest(
            "code",
            (appConfig.value as AppConfig).client.clientId,
            "https://alexa.amazon.co.jp/api/skill/link/SKILL_ID_PLACEHOLDER",
            "",
            authCodeResult.data as String
        )
        val exchangeResult = tokenExchange.exchangeToken(linkedAccount, request, uid)
        // A missing TokenResponse or a null accessToken ends linking with a failed result that
        // carries the auth-code step's error.
        val accessToken = (exchangeResult.data as TokenResponse?)?.accessToken
            ?: return LinkResult(false, authCodeResult.error)
        val api = skillApi.value as SkillApi
        val token = (tokenProvider.value as TokenProvider).getToken()
        val config = cacheConfig.value as CacheConfig
        // Reads a String from the in-memory cache under the configured key. On a miss, the link
        // call gets an empty string instead.
        val cached = (config.cache.value as Cache)
            .get(StorageMode.Memory, config.key, String::class, false)?.value as String?
        return api.linkAccount(token, accessToken, cached ?: "")
    }

    /**
     * Opens the redirect URL with either the authorization code or the error.
     */
    fun handleAuthRedirect(authorizationCode: String?, request: AuthRequest, authError: AuthError?) {
        // The code takes precedence. If both the code and the error are given, only the success
        // URL opens; if both are null, nothing opens.
        if (authorizationCode != null) {
            // Each query value is URL-encoded as UTF-8, so the code "a b/c" becomes "a+b%2Fc".
            // redirectUri is used raw and gets "?" appended directly.
            val redirectUrl =
                request.redirectUri + "?code=" + URLEncoder.encode(authorizationCode, "UTF-8") +
                    "&state=" + URLEncoder.encode(request.state.toString(), "UTF-8") + "&source=app"
            (webNavigator.value as WebNavigator).open(redirectUrl)
            return
        }
        if (authError != null) {
            val redirectUri = request.redirectUri
            val errorCode = authError.code
            val description = authError.description
            // The error code and description are turned into strings before encoding and sent with
            // the same state as the success path.
            val redirectUrl =
                redirectUri + "?error=" + URLEncoder.encode(errorCode.toString(), "UTF-8") +
                    "&state=" + URLEncoder.encode(request.state.toString(), "UTF-8") +
                    "&error_description=" + URLEncoder.encode(description.toString(), "UTF-8")
            (webNavigator.value as WebNavigator).open(redirectUrl)
        }
    }

    suspend fun refreshToken(userId: String): Any? {
        val api = skillApi.value as SkillApi
        val token = (tokenProvider.value as TokenProvider).getToken()
        return api.refreshToken(token, userId)
    }

    override fun getKoin(): AccountModel {
        return currentContainer()
    }
}
