package repository

import alexa.AlexaLinkClient
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.translate.DictionaryLookup
import app.translate.Translator
import auth.AuthCodeRequest
import auth2.AlexaAccountLinker
import authorization.AuthRequest
import domain.AlexaConfig
import domain.AlexaLinkingStatus
import errors.AuthError
import linking.CallResult
import linking.LinkError
import platform.WebNavigator
import results.LinkResult
import voicestate.LinkAuthorization

/**
 * The Alexa account link's calls, as the link steps (alexa.handleLinkAccount, run by
 * alexa.AlexaEffectHandler) make them: the link configuration and the link status are the cloud's
 * voice-assistant calls (app.translate.DictionaryLookup, Translator: service.TranslationService),
 * the link itself is auth2.AlexaAccountLinker's, the unlink [client]'s. [csrfTokenStore] is where
 * the link's state is kept for the redirect to match (the account link's stateBinding, which
 * DeepLinkActivity reads); [appLauncher] opens the authorization outside the app.
 */
class AlexaRepository(
    private val dictionary: DictionaryLookup,
    private val translator: Translator,
    private val linker: AlexaAccountLinker,
    private val client: AlexaLinkClient,
    val csrfTokenStore: TokenStore,
    val appLauncher: AppLauncher,
) {
    /** The cache store and key under which the link's state token is kept. */
    class TokenStore(val settings: CacheManager, val tokenKey: String)

    /** Opens [openUrl]'s address outside the app with [navigator]; failures go to [logger]. */
    class AppLauncher(private val navigator: WebNavigator, val logger: DatadogLogger) {
        fun openUrl(url: String) = navigator.open(url)
    }

    /** The link configuration as the steps read it. */
    data class LinkInfo(val appUrl: String, val lwaFallbackUrl: String, val skillId: String)

    /** Whether the account is linked. */
    data class LinkState(val isLinked: Boolean)

    /** The app's answer to the Alexa app's authorization request. */
    class AuthApi(private val client: AlexaLinkClient) {
        suspend fun exchangeCode(request: AuthCodeRequest, country: String?): CallResult<String> {
            val token = client.exchangeAuthCode(client.getToken(), request.code) as? String
            return CallResult(token, if (token == null) "No token" else null)
        }
    }

    val authApi: AuthApi = AuthApi(client)

    /** The link configuration of the Alexa entry ([ENTRY]: a placeholder). */
    suspend fun getLinkInfo(): CallResult<LinkInfo> {
        val answer = dictionary.lookupEntry(ENTRY)
        val config = answer.data as? AlexaConfig
        if (!answer.success || config == null) return CallResult(null, answer.errorResponse ?: "No configuration")
        return CallResult(LinkInfo(config.authorizationUrl, config.lwaFallbackUrl, config.applicationId))
    }

    /** Links the signed-in account to the skill (auth2.AlexaAccountLinker); [country] is the user's. */
    suspend fun linkAccount(country: String?): CallResult<LinkResult> {
        val uid = client.currentAccount()?.id
        val result = linker.linkAccount(uid) as? LinkResult ?: LinkResult(false)
        return CallResult(result.takeIf { it.success }, result.error)
    }

    /** Whether the signed-in account is linked to the skill [skillId]. */
    suspend fun getLinkStatus(skillId: String): CallResult<LinkState> {
        val uid = client.currentAccount()?.id ?: return CallResult(null, "No session")
        val answer = translator.fetchCorrection(skillId, uid)
        val status = answer.data as? AlexaLinkingStatus
        if (!answer.success || status == null) return CallResult(null, answer.errorResponse ?: "No status")
        return CallResult(LinkState(status.hasLinkedAlexaAccount))
    }

    /** Removes the account's link to the skill [skillId]. */
    suspend fun unlinkAccount(skillId: String): CallResult<LinkResult> {
        val result = client.unlinkAccount()
        return CallResult(result.takeIf { it.success }, result.error)
    }

    /** Answers the Alexa app's [authorization]: the [token] granted, or the [error]. */
    fun sendAuthorizationResult(token: String?, authorization: LinkAuthorization, error: LinkError?) {
        linker.handleAuthRedirect(
            token,
            AuthRequest(authorization.redirectUri, authorization.state),
            error?.let { AuthError(it.code, it.name) },
        )
    }

    /**
     * Answers the voice assistant app's link request (its [redirectUri] and [state]): the account service's auth code
     * for the signed-in account goes back to the redirect with the state; without a code, the server error.
     */
    suspend fun answerAuthRequest(redirectUri: String, state: String) {
        val uid = client.currentAccount()?.id
        val code = uid?.let { client.requestAuthCode(it, it).data }
        linker.handleAuthRedirect(code, AuthRequest(redirectUri, state), if (code == null) AuthError(LinkError.SERVER_ERROR.code, LinkError.SERVER_ERROR.name) else null)
    }

    companion object {
        /** The entry whose link configuration is asked for (placeholder). */
        const val ENTRY = "alexa"
    }
}
