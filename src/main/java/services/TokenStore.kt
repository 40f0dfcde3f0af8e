package services

import app.connectivity2.CacheManager
import app.token.cache.OneAccountTokenCache
import auth.TokenResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps the signed-in user's authorized token (in secure storage, through [OneAccountTokenCache])
 * and gives the account API that revokes it.
 */
class TokenStore : KoinComponent {
    val storage: CacheManager by inject()
    val authApi: AccountApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountApi() }
    private val cache: OneAccountTokenCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OneAccountTokenCache() }

    /** The stored token, or null when none is stored. */
    fun getToken(): TokenResponse? = cache.getCachedToken()

    fun save(token: TokenResponse) = cache.cacheToken(token)
}
