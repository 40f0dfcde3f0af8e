package app.screens2

import app.auth.gigya.CdcResponse

/**
 * The steps a sign-in with the e-mail code can lead to, each with the landing graph's route that
 * shows it (null: the step's screen is where the user is, or the app takes over).
 */
enum class LoginStep(val route: String?) {
    /** Signed in: MainActivity's session collector opens the app. */
    SIGN_IN(null),
    /** The code was refused: the code step stays. */
    VERIFY_CODE(null),
    /** A new account: the sign-in service waits for the account's required fields (its name). */
    COMPLETE_ACCOUNT("complete_account_name"),
}

/** Which step a sign-in that did not succeed leads to, from the sign-in service's error code. */
object LoginStepResolver {
    /** The sign-in service's code for a login whose registration is still to be completed. */
    const val PENDING_REGISTRATION = 206001

    fun resolve(code: Int?, @Suppress("UNUSED_PARAMETER") cdcResponse: CdcResponse?): LoginStep =
        if (code == PENDING_REGISTRATION) LoginStep.COMPLETE_ACCOUNT else LoginStep.VERIFY_CODE

    /** The route of the step named [destination] (a [app.state.Navigate]'s destination), if it has one. */
    fun routeOf(destination: Any?): String? = LoginStep.entries.firstOrNull { it.name == destination }?.route
}
