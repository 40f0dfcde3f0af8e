/*
 * Derives a whole-number completion percentage from remaining and total time: 30 left of 120 gives
 * 75, and a zero total gives 0.
 */
package app.obvito

import appliance.state.MelroZa

data class CycleProgress(
    val timeToEnd: Int,
    val totalTime: Int,
    val applianceState: MelroZa,
) {

    @Transient
    val progressPercent = if (totalTime == 0) 0 else (kotlin.math.abs(timeToEnd.toDouble() / totalTime - 1) * 100).toInt()
    private val status: CycleState? = CycleState.values().find { it.state == applianceState.state }

}
