package accounts

/** The signed-in account: its [id] (the user's uid) and e-mail. */
data class Account(val id: String, val email: String? = null)
