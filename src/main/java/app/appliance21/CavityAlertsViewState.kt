package app.appliance21

/**
 * A cavity's alerts (their label keys) as app.oven.sections.CavityAlertsSection shows them for
 * app.oven2.OvenScreenContent. Written for that screen; empty until a caller fills it.
 */
data class CavityAlertsViewState(
    val alerts: List<String> = emptyList(),
)
