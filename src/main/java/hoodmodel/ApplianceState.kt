package hoodmodel

/**
 * The state a hood reports in its "applianceState" property (hood.state.HoodStateMapper parses it
 * from the cloud entity and from metric updates). The app lists none of the hood's state names, so
 * the value is kept under the name the hood gives it; [UNKNOWN] until the hood has reported one.
 * [name] is what analytics report as the hood's APPLIANCE_STATE.
 */
class ApplianceState private constructor(val name: String) {

    override fun equals(other: Any?): Boolean = other is ApplianceState && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

    companion object {
        /** A hood that has not reported its state. */
        @JvmField
        val UNKNOWN: ApplianceState = ApplianceState("UNKNOWN")

        /** The state named [value], as the hood reports it; [UNKNOWN] for a missing or blank one. */
        @JvmStatic
        fun parse(value: String?): ApplianceState {
            val name = value?.trim().orEmpty()
            return if (name.isEmpty()) UNKNOWN else ApplianceState(name)
        }
    }
}
