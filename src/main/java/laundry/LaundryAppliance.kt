package laundry

/** A washer or dryer as the laundry screens see it: its id, its reported components and the cycles it ran. */
open class LaundryAppliance(
    val id: String = "",
    private val components: Map<String, Any?> = emptyMap(),
    val cycles: List<LaundryCycle> = emptyList(),
) {
    /** The reported components, by key. */
    fun components(): Map<String, Any?> = components
}

/** A cycle the appliance ran; [summary] is its report, once the appliance has sent one. */
data class LaundryCycle(val summary: LaundryCycleSummary? = null)

/** The report of a cycle: when it was last updated. */
data class LaundryCycleSummary(val updatedAt: kotlinx.datetime.Instant? = null)
