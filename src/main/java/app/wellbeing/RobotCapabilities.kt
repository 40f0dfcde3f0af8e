package app.wellbeing

/**
 * What a robot reports it can do: whether it keeps maps ([hasMaps]), offers a choice of cleaning
 * scope ([supportsScopeSelection]) and runs on the one-app platform ([isOneApp]).
 */
data class RobotCapabilities(
    val hasMaps: Boolean = false,
    val supportsScopeSelection: Boolean = false,
    val isOneApp: Boolean = false,
)
