package app.verifyemail

/** Seen only in type checks (app.auth.AuthFlowDispatcher, kind 2); it declares nothing of its own. */
class EmitAction : app.wellbeing.reducer.Action2
