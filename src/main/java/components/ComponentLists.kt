package components

/** List helpers of the appliance components. */
object ComponentLists {
    /** The reported components, each only once (the first of equal ones kept, in order). */
    @JvmStatic
    fun deduplicate(reportedComponents: List<*>): List<*> = reportedComponents.distinct()
}
