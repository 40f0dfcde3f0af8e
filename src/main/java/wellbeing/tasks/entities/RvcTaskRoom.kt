/*
 * Holds one room entry of a task, with kotlinx serialization done by RvcTaskRoomSerializer.
 */
package wellbeing.tasks.entities

import kotlinx.serialization.Serializable

@Serializable(with = RvcTaskRoomSerializer::class)
data class RvcTaskRoom(
    val roomId: Int?,
    val roomName: String?,
    val vacuumMode: String,
    val waterPumpRate: String,
    val numberOfCleaningRepetitions: Int,
    val cleaningType: String?,
    val roomSequence: Int?,
)
