package cleaning

/**
 * The two hint texts that app.remote.ui.HintCallback hands on (kind 0 the primary, else the
 * secondary): cleaning.ApplianceWrapper (the robot) and ApplianceWrapper2 have
 * other shapes.
 */
data class ApplianceWrapper3(
    @JvmField val primaryText: String = "",
    @JvmField val secondaryText: String = "",
)
