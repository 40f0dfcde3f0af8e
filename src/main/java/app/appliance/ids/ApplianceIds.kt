package app.appliance.ids

object ApplianceIds {
    /** Whether [applianceId] names a demo appliance (its id starts with "demo"). */
    fun isDemo(applianceId: String): Boolean = applianceId.startsWith("demo", ignoreCase = true)
}
