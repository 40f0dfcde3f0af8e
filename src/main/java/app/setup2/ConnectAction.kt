package app.setup2

import app.wellbeing.reducer.Action2

/** Setup step: the app starts talking to the appliance it found. */
data object ConnectAction : Action2
