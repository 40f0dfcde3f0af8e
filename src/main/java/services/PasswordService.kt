package services

/** Gives the account API that resets passwords. */
class PasswordService {
    val authApi: AccountApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountApi() }
}
