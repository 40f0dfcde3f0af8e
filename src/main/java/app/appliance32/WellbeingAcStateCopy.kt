package app.appliance32

/**
 * A copy of [this] state with the given "has used" flags; [WellbeingAcState.progress] is kept, as
 * the state's own copy (with its mask) keeps it.
 */
internal fun WellbeingAcState.copy(
    hasUsedDryMode: Boolean = this.hasUsedDryMode,
    hasUsedHeatMode: Boolean = this.hasUsedHeatMode,
): WellbeingAcState = WellbeingAcState(progress, hasUsedDryMode, hasUsedHeatMode)
