package app.setup2

import app.wellbeing.reducer.Action2

/** Setup step: the current provisioning step is tried again. */
data object RetryAction2 : Action2
