package wellbeing

/**
 * Particle filter life shown both as text and as a float percentage.
 */
data class WellbeingDehumidifierParticleFilter(
    val hepaFilterState : String?,
    val hepaFilterRemainingLifeTimePercentageString :String,
    val hepaFilterRemainingLifeTimePercentageFloat : Float,
    val  hepaFilterUsedLifeTimeHours : Long
) {
    /** The HEPA filter's reported state (null while the appliance reports none). */
    val state: String? get() = hepaFilterState

    /** The filter row's title: its remaining life, as the other filter menus show it. */
    val title: String get() = hepaFilterRemainingLifeTimePercentageString
}
