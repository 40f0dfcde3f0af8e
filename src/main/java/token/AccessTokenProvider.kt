package token

/** Gives the signed-in user's access token; null when there is none. */
interface AccessTokenProvider {
    suspend fun getAccessToken(): String?
}
