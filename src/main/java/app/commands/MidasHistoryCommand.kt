package app.commands

import app.appliance.model.ApplianceType

/** Asks the store to open one past cleaning of a Midas robot: the robot, the cleaning's history id and the robot's type. */
data class MidasHistoryCommand(
    val applianceId: String?,
    val historyId: String?,
    val applianceType: ApplianceType?,
)
