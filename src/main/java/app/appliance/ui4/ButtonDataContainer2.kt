package app.appliance.ui4

/**
 * The status banner's switch in the shape app.navigation.ApplianceLambda's status body reads
 * ([ButtonDataContainer] holds the command buttons): whether it is [active].
 */
data class ButtonDataContainer2(val active: Boolean)
