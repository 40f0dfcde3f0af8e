package app.appliance.model2

import app.setup2.SetupEvent

/** Move on to the next screen of the NIU setup flow. */
object NiuNavigate : SetupEvent()

/** The appliance setup has finished. */
object SetupComplete : SetupEvent()
