package app.verifyemail

/** Seen only in type checks (app.auth.AuthFlowDispatcher, kind 2); it declares nothing of its own (CYCLE.md ruling 5). */
class EmailChanged : app.wellbeing.reducer.Action2
