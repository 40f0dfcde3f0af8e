package cleaning

import app.cleaning.CleaningIntensity
import app.cleaning.CleaningRoute
import app.cleaning.SuctionPower
import app.cleaning.WaterFlow
import app.repetition.PassCount

/**
 * The cleaning settings of one floor [id] ([name]) of a robot's map, as the passes sheet reads
 * them; [isSelected] says whether the floor is part of the task. CleaningRepetition is the
 * robot's other, run-kind shape of it.
 */
data class CleaningRepetition2(
    val id: Int,
    val name: String,
    val suctionPower: SuctionPower,
    val waterFlow: WaterFlow,
    val passCount: PassCount,
    val cleaningRoute: CleaningRoute,
    val intensity: CleaningIntensity,
    val isSelected: Boolean,
)

/** One map of a robot's cleaning task: its [id] and the settings of its [floors]. */
data class CleaningMap(
    val id: Int,
    val floors: List<CleaningRepetition2>,
)
