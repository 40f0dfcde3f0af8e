package wellbeing

/**
 * Particle filter life shown both as text and as a float percentage.
 */
data class WellbeingDehumidifierParticleFilter(
    val hepaFilterState : String?,
    val hepaFilterRemainingLifeTimePercentageString :String,
    val hepaFilterRemainingLifeTimePercentageFloat : Float,
    val  hepaFilterUsedLifeTimeHours : Long
)
