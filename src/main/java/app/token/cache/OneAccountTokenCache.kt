/*
 * Reads and writes the app token in secure storage under one fixed cache key, with optional
 * diagnostic logging around writes. cacheToken reads the FLAG_REFRESH_TOKEN_LOGS feature once at
 * the start. When that flag is on, it logs the start of the write and the result reported by
 * putCached, then reads the token back through getCachedToken to compare it. When the flag is off,
 * it only writes.
 */
package app.token.cache

import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.StorageMode
import app.token.util.Mask
import app.ui10.CacheHelper.putCached
import auth.TokenResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class OneAccountTokenCache : KoinComponent {
    private val mStorage: CacheManager by inject()
    private val mLogger: DatadogLogger by inject()
    private val mFeatureToggleManager: FeatureToggleManager by inject()

    fun getCachedToken(): TokenResponse? {
        return mStorage.getCache(
            StorageMode.Secure,
            "OneAccountTokenResponseCacheKey",
            TokenResponse::class,
            false
        )?.value as TokenResponse?
    }

    fun cacheToken(newToken: TokenResponse) {
        // Read once per call, so every log site in the same call follows the same setting.
        val logThis = mFeatureToggleManager.getBooleanFeature(FeatureFlag.FLAG_REFRESH_TOKEN_LOGS)
        val newRefreshToken = newToken.refreshToken
        if (logThis) mLogger.logInfo(
            "AppToken - caching initiated",
            FeatureArea.ConsumerAccount, mapOf("newRefreshToken" to Mask.mask(newRefreshToken))
        )
        val cachingResult = mStorage.putCached(
            StorageMode.Secure,
            "OneAccountTokenResponseCacheKey",
            newToken,
            TokenResponse::class
        )
        if (logThis) {
            if (cachingResult) mLogger.logInfo(
                "AppToken - caching successful",
                FeatureArea.ConsumerAccount,
                mapOf("newRefreshToken" to Mask.mask(newRefreshToken))
            ) else mLogger.logError(
                "AppToken - caching failed",
                FeatureArea.ConsumerAccount,
                mapOf("newRefreshToken" to Mask.mask(newRefreshToken))
            )
            // Read back the stored token to verify the write
            val cachedToken = getCachedToken()
            // The mismatch is logged only when putCached reported success, because a failed write
            // was already logged just above. The comparison uses TokenResponse equality, so a null
            // read-back also counts as a mismatch and is logged with a null old token.
            if (cachingResult && cachedToken != newToken) {
                mLogger.logError(
                    "AppToken - wrong token in cache",
                    FeatureArea.ConsumerAccount, mapOf("newRefreshToken" to Mask.mask(newRefreshToken),
                        "oldRefreshToken" to Mask.mask(cachedToken?.refreshToken))
                )
            }
        }
    }
}
