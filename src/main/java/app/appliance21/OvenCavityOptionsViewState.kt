/*
 * Holds timer and food-probe card states and cavity light on/enabled flags.
 */
package app.appliance21

data class OvenCavityOptionsViewState(
    val timerCardState: OvenOptionCardState,
    val foodProbeCardState: OvenOptionCardState,
    val isCavityLightOn: Boolean,
    val isCavityLightToggleEnabled: Boolean,
)
