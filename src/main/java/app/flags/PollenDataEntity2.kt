package app.flags

/**
 * An appliance's stored pollen settings in the shape that the pollen state merge reads
 * (app/ui11/CareNavigation.kt): whether the pollen feature is on, and each pollen type.
 */
data class PollenDataEntity2(
    val applianceId: String,
    val isEnabled: Boolean,
    val treePollen: Boolean,
    val grassPollen: Boolean,
    val weedPollen: Boolean,
)
