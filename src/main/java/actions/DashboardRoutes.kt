package actions

/** The store action that makes the appliance [applianceId] the dashboard's selected appliance. */
data class DashboardRoutes(val applianceId: String)
