package session

/**
 * A credential field as typed: its text and whether it passed the field's check. [value] is a
 * CharSequence so the text need not be held as a String while typed.
 */
data class CredentialField(
    val value: CharSequence,
    val isValid: Boolean,
)

/** The email and password of a sign-in, with the options passed on to the sign-in service. */
data class LoginCredentials(
    val email: CredentialField,
    val password: CredentialField,
    val options: Map<String, Any>? = null,
)
