/*
 * Carries a snapshot of an appliance's running cycle for a live activity, with identity, phase,
 * alert and timing fields plus an optional CycleProgress.
 */
package app.obvito

import app.appliance.model.ApplianceType
import program.CyclePhase
import cycle.CycleSubPhase
import appliance.state.MelroZa

data class ObviToActivityState (
    val liveActivityId: String?,
    val applianceId: String?,
    val applianceName: String?,
    val applianceType: ApplianceType?,
    val applianceState: MelroZa?,
    val stateTitle: String,
    val hasError: Boolean,
    val cyclePhase: CyclePhase,
    val cycleSubPhase: CycleSubPhase,
    val alerts: List<AlertInfo>,
    val timeToEnd: Int,
    val timeToEndDescribed: String,
    val totalTime: Int,
    val progress: CycleProgress?,
) {

    @Transient
    val event = CycleEvent.ACTIVE
}
