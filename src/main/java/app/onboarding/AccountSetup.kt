package app.onboarding

import app.wellbeing.reducer.Action2

/**
 * Store action emitted once the user has signed in or created an account: the signed-in [user],
 * the sign-in [provider] used, and whether the account was just created.
 */
data class AccountSetup(
    val user: Any?,
    val provider: Any?,
    val isCreateAccount: Boolean,
) : Action2
