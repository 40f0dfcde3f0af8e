package wellbeing

/**
 * Enable state of the A5/A7 purifier's controls: mode, feature and power (the shape that
 * app/dalvolia/FilterErrorFactory builds).
 */
data class WellbeingPurifierWorkModeInteractionState3(
    val modeState: EnableState,
    val featureState: EnableState,
    val powerState: EnableState,
)
