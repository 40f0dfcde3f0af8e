package app.wellbeing.rvc

import kotlinx.serialization.Serializable

/**
 * One room of a room cleaning as app/appliance32/FetchProgramsJob.kt sends it: the room
 * ([locationId], and its [locationName] for a Sytanix robot), the passes, suction, cleaning type,
 * mop moisture, repetitions and mop pattern to clean it with, and its place in the cleaning order.
 */
@Serializable
data class CleaningRoom2(
    val locationId: Int,
    val locationName: String? = null,
    val passes: Int? = null,
    val vacuumMode: String? = null,
    val cleaningType: String? = null,
    val mopMoisture: String? = null,
    val customRepetitions: Int? = null,
    val customPattern: String? = null,
    val cleaningOrderIndex: Int? = null,
)
