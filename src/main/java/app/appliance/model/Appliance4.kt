package app.appliance.model

/**
 * An air appliance as the air dimension's description reads it (app.country.select.ComposeSectionLambda,
 * the humidity disclaimer): its reported state and its capabilities. Beside [Appliance], whose
 * name that reader gives.
 */
data class Appliance4(
    val reportedState: ReportedState? = null,
    val capabilities: Capabilities = Capabilities(),
) {
    /** The state the appliance reports: its [mode] as named by the appliance (null when not reported). */
    data class ReportedState(val mode: String? = null)

    /** What the appliance can do with humidity. */
    data class Capabilities(
        val hasHumidifier: Boolean = false,
        val hasHumidityControl: Boolean = false,
        val isHumidityCalibrated: Boolean = false,
    )
}
