package account.model

/**
 * One identity source an account can be served from: the app version it is for, the sign-in
 * service's API key, the brand, the regional base addresses of the HTTP and websocket services
 * and the data center that holds the account.
 */
data class AccountSource(
    val appVersion: String?,
    val apiKey: String?,
    val brand: String?,
    val httpRegionalBaseUrl: String?,
    val webSocketRegionalBaseUrl: String?,
    val dataCenter: String?,
)
