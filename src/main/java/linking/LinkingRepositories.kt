package linking

import accounts.Account
import auth.TokenResponse
import oauth.TokenRequest

/** A call's answer: its [data] (null when it failed) and the [error] it reported (null when none). */
class CallResult<T>(val data: T?, val error: Any? = null) {
    val isSuccess: Boolean get() = data != null && error == null
}

/** The signed-in account. */
interface AccountRepository {
    suspend fun currentAccount(): Account?
}

/** Asks the account service for an authorization code of the account [accountId] for the user [uid]. */
interface AuthCodeRepository {
    suspend fun requestAuthCode(accountId: String, uid: String?): CallResult<String>
}

/** Exchanges an authorization code ([request]) for an access token of [account]. */
interface TokenExchangeRepository {
    suspend fun exchangeToken(account: Account?, request: TokenRequest, uid: String): CallResult<TokenResponse>
}
