/*
 * Serializable cleaning settings for one room: vacuum mode, water pump rate and repetition count
 * are required, while name, sweep mode, cleaning type, mop route and sequence may be null.
 */
package app.wellbeing.rvc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.CleaningRoom")
data class CleaningRoom(
    val roomId: Int,
    val roomName: String?,
    val sweepMode: Int?,
    val cleaningType: String?,
    val vacuumMode: String,
    val waterPumpRate: String,
    val numberOfCleaningRepetitions: Int,
    val mopRoute: String?,
    val roomSequence: Int?
)
