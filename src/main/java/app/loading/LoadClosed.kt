package app.loading

import app.wellbeing.reducer.Action2

/** The appliance list's load is closed, after [LoadDone]. */
object LoadClosed : Action2
