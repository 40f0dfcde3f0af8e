package auth

/**
 * Hands out the access token of the signed-in user for calls to the shop's back end.
 */
interface ApplianceRequest {
    suspend fun token(): String
}
