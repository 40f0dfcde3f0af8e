package laundry

/** A tumble dryer: a laundry appliance whose status holds its reported components. */
class DryerAppliance(
    id: String = "",
    components: Map<String, Any?> = emptyMap(),
    cycles: List<LaundryCycle> = emptyList(),
) : LaundryAppliance(id, components, cycles) {
    /** The dryer's status: its reported components. */
    fun status(): DryerStatus = DryerStatus(components())
}

/** The status of a dryer: its components, by key. */
data class DryerStatus(val components: Map<String, Any?>)
