package account.model

/** Where a sign-in identity of the account comes from. */
enum class IdentityProvider {
    GOOGLE,
    SITE,
    APPLE,
    UNKNOWN,
}
