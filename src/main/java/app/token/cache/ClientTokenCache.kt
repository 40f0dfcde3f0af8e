/*
 * Keeps one client token in secure storage under a fixed cache key and hands it out to callers.
 * getClientToken holds the mutex while it reads the stored entry and decides whether to return it.
 * If it does not return that entry, it asks fetchClientToken for a new token and writes that token
 * back. Holding the lock through the write makes concurrent callers wait for it.
 */
package app.token.cache

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ui10.putCached
import auth.TokenResponse
import authentication.api.OneAccountApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ClientTokenCache : KoinComponent {
    private val mStorage: CacheManager by inject()
    private val api: OneAccountApi by inject()
    /**
     * Shared by every call on this instance. Only getClientToken takes it, so direct calls to
     * fetchClientToken run without it.
     */
    private val mMutex: Mutex = Mutex()

    suspend fun getClientToken(): TokenResponse? {
        mMutex.withLock {
            var cachedToken = mStorage.getCache(
                StorageMode.Secure, "OneAccountClientTokenResponseCacheKey",
                TokenResponse::class, false
            )?.value as TokenResponse?
            if (cachedToken?.isExpired() == true) return cachedToken
            // A failed fetch returns null without writing, so the stored entry stays as it was.
            cachedToken = fetchClientToken() ?: return null
            mStorage.putCached(
                StorageMode.Secure,
                "OneAccountClientTokenResponseCacheKey",
                cachedToken,
                TokenResponse::class
            )
            return cachedToken
        }
    }

    @Suppress("MapGetWithNotNullAssertionOperator")
    suspend fun fetchClientToken(): TokenResponse? {
        val authorizationResponse = api.getClientToken()
        val tokenBundle = authorizationResponse.data ?: return null
        return TokenResponse.parse(tokenBundle)
    }
}
