package app.setup2

import app.wellbeing.reducer.Action2

/** Setup step: the connection to the appliance broke off during setup. */
data object ConnectionLost : Action2
