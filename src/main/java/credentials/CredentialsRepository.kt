package credentials

import accounts.Account
import linking.CallResult

/** The account's credentials: the signed-in account ([forceReload]: read it again from the cloud). */
interface CredentialsRepository {
    suspend fun fetchAccount(forceReload: Boolean): CallResult<Account>
}
