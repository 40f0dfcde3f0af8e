package services

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import auth.TokenResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gives the app's client token, which every sign-in flow needs before it calls the sign-in
 * service: the one kept in secure storage, or null when there is none.
 */
class TokenProvider : KoinComponent {
    private val storage: CacheManager by inject()

    suspend fun getToken(): TokenResponse? = storage.getCache(
        StorageMode.Secure,
        "OneAccountClientTokenResponseCacheKey",
        TokenResponse::class,
        false
    )?.value as TokenResponse?
}
