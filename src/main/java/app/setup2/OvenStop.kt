package app.setup2

import app.wellbeing.reducer.Action2

/** Any running appliance step of an earlier setup is stopped (emitted as a setup starts). */
data object OvenStop : Action2
