package appliance

import app.wellbeing.reducer.Action2

/** The robot's firmware update has finished. */
object FirmwareDone : Action2

/** The robot's firmware update has failed. */
object FirmwareFailed : Action2

/** The user has left the robot setup. */
object SetupExited : Action2
