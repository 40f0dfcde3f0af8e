package app.care.debugmenu

/** The signed-in user as the auth flow reads it off the app state. */
data class UserState(val user: Any?)

/** The sign-in flow under way: the [provider] used and the [mode] ("CREATE_ACCOUNT" while an account is being created). */
data class AuthFlow(val provider: Any?, val mode: String?)

/** The connectivity check's reporting switch; null when no setting says (the check is skipped, as for true). */
data class ConnectivityReporting(val reportingDisabled: Boolean?)
