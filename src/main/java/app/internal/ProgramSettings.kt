package app.internal

import app.appliance.operating.ApplianceState

/**
 * The load-sensing (prosense) data of a cycle: whether the measured load weight is unusable, the
 * weight, and the state of the weighing function.
 */
data class ProgramSettings(
    val isFcOptisenseLoadWeightUnusable: Boolean,
    val fcOptisenseLoadWeight: Int,
    val state: ApplianceState = ApplianceState.UNKNOWN,
) {
    /** Load sensing counts as enabled while its load weight is usable. */
    val isEnabled: Boolean get() = !isFcOptisenseLoadWeightUnusable
}
