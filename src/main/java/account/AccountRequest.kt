package account

/** A request for a new verification code for [email], in [language], for the user's [countryCode]. */
data class AccountRequest(val email: String, val language: String, val countryCode: String)
