package app.privacy

/** Opens the app's privacy statement (the about screen's privacy row, app.actions.AboutContent). */
fun interface PrivacyHandler {
    fun openPrivacy()
}
