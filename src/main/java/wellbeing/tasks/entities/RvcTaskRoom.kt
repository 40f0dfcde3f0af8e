package wellbeing.tasks.entities

import core.codec.g

@g
data class RvcTaskRoom(
    val roomId: Int?,
    val roomName: String?,
    val vacuumMode: String,
    val waterPumpRate: String,
    val numberOfCleaningRepetitions: Int,
    val cleaningType: String?,
    val roomSequence: Int?,
)
