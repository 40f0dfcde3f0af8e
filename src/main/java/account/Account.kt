package account

/** The user's account as the country picker shows it: its id and the ISO code of its country. */
data class Account(val id: String, val countryCode: String)
