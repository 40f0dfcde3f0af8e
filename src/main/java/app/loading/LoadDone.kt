package app.loading

import app.wellbeing.reducer.Action2

/** The appliance list's load is done (app.websocket's loader emits it after the list). */
object LoadDone : Action2
