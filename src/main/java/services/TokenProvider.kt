package services

import app.token.cache.ClientTokenCache
import auth.TokenResponse

/**
 * Gives the app's client token, which every sign-in flow needs before it calls the sign-in
 * service: the one kept in secure storage while it is valid, else a new one from the account
 * service ([ClientTokenCache]); null when none can be had.
 */
class TokenProvider {
    private val cache: ClientTokenCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientTokenCache() }

    suspend fun getToken(): TokenResponse? = cache.getClientToken()
}
