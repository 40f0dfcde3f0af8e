package app.account

/** An account linked to the user's (a Google account): the name it shows, null when it has none. */
data class LinkedAccount(val displayName: String?)
