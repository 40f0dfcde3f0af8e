package app.wellbeing.rvc

import kotlinx.serialization.Serializable

/** The rooms of map [mapId] to clean, in [cleaningOrder] (app/appliance32/FetchProgramsJob.kt). */
@Serializable
data class SytanixRoomCleaningCommand2(
    val mapId: Int,
    val cleaningOrder: List<CleaningRoom2>,
)
