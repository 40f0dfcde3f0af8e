package account

/** The addresses of the account's pages on the web: its [orders]. */
data class AccountLinks(val orders: String)
