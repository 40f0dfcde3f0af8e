package errors

/** An authorization error, as a redirect reports it: its OAuth [code] and [description]. */
data class AuthError(val code: String, val description: String)
