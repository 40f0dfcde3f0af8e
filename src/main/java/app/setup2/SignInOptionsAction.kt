package app.setup2

import app.wellbeing.reducer.Action2

/** The guest's sign-in options are to be shown (app.navigation12.OnboardingSupport.openSignInOptions). */
data object SignInOptionsAction : Action2
