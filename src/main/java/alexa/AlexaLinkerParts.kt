package alexa

import platform.Cache
import results.LinkResult

/** The cache entry ([key] in [cache]) where the account link's redirect code is kept (DeepLinkActivity writes it). */
class CacheConfig(val cache: Lazy<Cache>, val key: String)

/** The signed-in session's access token (null without one). */
interface TokenProvider {
    suspend fun getToken(): String?
}

/** The signed-in user's profile. */
interface UserProfileApi {
    suspend fun fetchUserProfile(token: String?): Any?
}

/** The Alexa skill's calls of the cloud: exchange a code, link the account, refresh its token. */
interface SkillApi {
    suspend fun exchangeAuthCode(token: String?, authCode: String): Any?

    /** Links the skill to the account with the access token and the redirect's [code]. */
    suspend fun linkAccount(token: String?, accessToken: String, code: String): LinkResult

    suspend fun refreshToken(token: String?, userId: String): Any?
}
