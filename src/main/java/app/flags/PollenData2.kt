package app.flags

/**
 * An appliance's pollen settings in the shape that the pollen state merge of
 * app/ui11/CareNavigation.kt builds: whether the feature is on, each pollen
 * type's flag, and whether any pollen is tracked.
 */
data class PollenData2(
    val isEnabled: Boolean = false,
    val pollenFlags: Map<FlagKey, Boolean> = emptyMap(),
    val hasPollen: Boolean = false,
)
