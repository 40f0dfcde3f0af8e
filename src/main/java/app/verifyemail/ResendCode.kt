package app.verifyemail

/** Seen only in type checks (app.auth.AuthFlowDispatcher, kind 2); it declares nothing of its own. */
class ResendCode : app.wellbeing.reducer.Action2
