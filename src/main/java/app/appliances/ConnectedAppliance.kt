package app.appliances

/**
 * A connected appliance as the power level picker reads it: each of its components by id, and the
 * key of its model (which picks the model's catalogue of modes).
 */
interface ConnectedAppliance {
    fun component(applianceId: String): ConnectedComponent

    fun modelKey(): String
}

/** One component of a [ConnectedAppliance]: its power level ([tamps]), their capability and its [mode]. */
interface ConnectedComponent {
    val tamps: Int
    val mode: ComponentMode

    /** The capability that lists the power levels allowed, if the component reports one. */
    fun tampSettings(): CapabilityEntries?
}

/** The entries of a capability (values, or ranges of them). */
class CapabilityEntries(val entries: List<Any?>)

/** The mode a component runs in, named by its [title]. */
data class ComponentMode(val title: String)
