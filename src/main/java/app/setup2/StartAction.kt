package app.setup2

import app.wellbeing.reducer.Action2

/** Setup step: the cloud challenge is at hand; the flow starts the appliance's part of the handshake. */
data object StartAction : Action2
