package app.account2

import app.wellbeing.reducer.Action2

/**
 * The account's completion steps are done: the screen flow goes on with the account's [email]
 * (app.navigation12.OnboardingSupport.navigateNextStep).
 */
data class NavigateScreenFlowEvent(val email: String) : Action2
