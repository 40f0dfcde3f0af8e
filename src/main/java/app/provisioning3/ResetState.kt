package app.provisioning3

import app.wellbeing.reducer.Action2

/** Clears the account alert of the app's state (app/state/StateReducer.kt). */
object ResetState : Action2
