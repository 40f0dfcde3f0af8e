package app.shoppingcart

/** Holds the shopping session's token in memory; null means no token is held. */
class TokenStore {
    @Volatile
    private var token: String? = null

    fun getToken(): String? = token

    fun setToken(token: String?) {
        this.token = token
    }
}
