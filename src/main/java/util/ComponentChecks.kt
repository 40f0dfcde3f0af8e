package util

/** Checks over an appliance's component map. */
object ComponentChecks {
    /** Whether the appliance reports any component at all. */
    @JvmStatic
    fun isSatisfied(components: Map<*, *>): Boolean = components.isNotEmpty()
}
