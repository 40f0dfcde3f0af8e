package wellbeing

/**
 * Enable state of the A9 purifier's controls: power, sleep and ionizer (the shape that
 * app/dalvolia/ApplianceStateMapper2 builds).
 */
data class WellbeingPurifierWorkModeInteractionState2(
    val powerState: EnableState,
    val sleepState: EnableState,
    val ionizerState: EnableState,
)
