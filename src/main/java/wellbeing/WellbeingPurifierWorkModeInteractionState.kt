/*
 * Groups the EnableState of the power, auto and manual work-mode controls.
 */
package wellbeing

data class WellbeingPurifierWorkModeInteractionState(
    val powerOnOffInteractionState: EnableState,
    val autoInteractionState: EnableState,
    val manualInteractionState: EnableState
)
