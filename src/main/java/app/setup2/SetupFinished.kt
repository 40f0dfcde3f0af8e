package app.setup2

import app.wellbeing.reducer.Action2

/** Setup step: the appliance is set up and the setup flow ends. */
data object SetupFinished : Action2
