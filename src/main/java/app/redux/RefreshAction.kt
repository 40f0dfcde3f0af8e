package app.redux

import app.wellbeing.reducer.Action2

/** Asks the setup flow to refresh: the reducer reconnects at the refresh step. */
object RefreshAction : Action2
