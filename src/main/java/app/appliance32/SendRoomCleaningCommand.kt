package app.appliance32

import app.appliance.model.ApplianceType

/**
 * Clean the selected rooms of the robot [applianceId] (of type [applianceType]): PlayCommandHandler
 * sends it for a Gordias or Cybele play while a room of its [memoryMaps] is selected, and the robot's
 * middleware hands it to FetchProgramsJob.
 */
data class SendRoomCleaningCommand(
    val applianceId: String,
    val applianceType: ApplianceType,
    val memoryMaps: List<Any>?,
) : ApplianceCommand()
