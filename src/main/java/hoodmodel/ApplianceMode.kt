package hoodmodel

/**
 * The mode a hood reports in its "applianceMode" property (hood.state.HoodStateMapper parses it
 * from the cloud entity and from metric updates). The app lists none of the hood's mode names, so
 * the value is kept under the name the hood gives it; [UNKNOWN] until the hood has reported one.
 */
class ApplianceMode private constructor(val name: String) {

    override fun equals(other: Any?): Boolean = other is ApplianceMode && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

    companion object {
        /** A hood that has not reported its mode. */
        @JvmField
        val UNKNOWN: ApplianceMode = ApplianceMode("UNKNOWN")

        /** The mode named [value], as the hood reports it; [UNKNOWN] for a missing or blank one. */
        @JvmStatic
        fun parse(value: String?): ApplianceMode {
            val name = value?.trim().orEmpty()
            return if (name.isEmpty()) UNKNOWN else ApplianceMode(name)
        }
    }
}
