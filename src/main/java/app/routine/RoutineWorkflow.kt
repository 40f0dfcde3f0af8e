package app.routine

/**
 * A routine workflow offered for one appliance; only enabled ones give the appliance a page.
 */
data class RoutineWorkflow(
    val applianceId: String,
    val isEnabled: Boolean,
)

/**
 * A routine entry button of the new routine experience; the experience is shown only when one is
 * enabled.
 */
data class RoutineButton(
    val enabled: Boolean,
)
