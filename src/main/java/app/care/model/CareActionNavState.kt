package app.care.model

/**
 * Where a tapped push notification leads, kept in the store until the care screen of the
 * appliance [applianceId] has acted on it: the care action [lifetime] to open there.
 */
data class CareActionNavState(
    val applianceId: String,
    val lifetime: CareActionType,
)
