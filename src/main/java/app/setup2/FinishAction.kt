package app.setup2

import app.wellbeing.reducer.Action2

/** Setup step: the appliance has signed the challenge; the flow goes on to connect it to the network. */
data object FinishAction : Action2
