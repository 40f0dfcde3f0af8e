package app.plans

import app.map.RepetitionFrequency
import cleaning.Alignment
import cleaning.CleaningPower
import cleaning.DockMode

/**
 * A room of a robot's cleaning plan in a room task: its [id], the [power], [mopLevel], [frequency]
 * and [dockMode] it is cleaned with, and whether the task cleans it.
 */
data class PlanRoom(
    val id: String,
    val power: CleaningPower? = null,
    val mopLevel: Alignment = Alignment.NotSet,
    val frequency: RepetitionFrequency = RepetitionFrequency.Once,
    val dockMode: DockMode? = null,
    val selected: Boolean = false,
)

/** A robot's cleaning plan (its rooms, while they are loaded). */
data class CleaningPlan(
    val id: String,
    val rooms: List<PlanRoom>? = null,
)

/** A robot's cleaning plans. */
data class CleaningPlans(
    val plans: List<CleaningPlan>? = null,
)
