package session

/**
 * The credential of a sign-in through a social account (the identity provider's account, linked
 * to or signing in the user's account). Sign-in itself (Gigya) is not rebuilt here; the app reads
 * only the account's email from it, to fall back on when the sign-in reply carries none.
 */
data class SocialCredential(
    val email: String?,
)
