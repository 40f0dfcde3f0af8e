package app.actions3

/**
 * The user accepted the loaded terms: the reducer marks the account's terms accepted, keeping
 * their tags, entitlements and version.
 */
object TermsAccepted : TermsAction() {
    override fun toString(): String = "TermsAccepted"
}
