package app.setup2

import app.wellbeing.reducer.Action2

/** The appliance being set up was enrolled with the cloud. */
object EnrollEvent : Action2

/** The appliance being set up was registered with the cloud. */
object RegisterEvent : Action2

/** The setup of the appliance is tried again. */
object RetryEvent : Action2
