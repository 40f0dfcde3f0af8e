/*
 * Holds one reading of a washing machine's cycle and serves it as CycleData. The constructor
 * overrides timeToEnd directly. The getters below map the other interface properties onto the
 * class's own field names, so callers may read either name and get the same value.
 */
package app.washer.errors

import app.internal.CycleData
import app.internal.DelayStartData
import app.internal.ProgramSettings
import appliance.state.WashQuality
import cycle.CycleSubPhase
import pelnotro.PelnoTro
import program.CyclePhase

/** The cycle data of a washing machine, as app/laundry2/ProgramFactory.kt reads it from the components. */
data class WashingMachineComponentData(
    val phase: CyclePhase,
    val linkQuality: WashQuality,
    override val timeToEnd: Int,
    val isNetworkAlwaysOn: Boolean,
    val delayStart: DelayStartData,
    val programSettings: ProgramSettings,
    val sourceType: PelnoTro?,
    val currentSubPhase: CycleSubPhase,
    val washingNominalLoadWeight: Int,
    val isMeasuredLoadWeightUnusable: Boolean,
    val measuredLoadWeight: Int,
    val isRinseHoldEnabled: Boolean,
    val isNightWashOn: Boolean,
    val signalPhase: laundry.PhaseOption?,
    val isOverNominalLoad: Boolean,
    val careScore: Int?,
    val programId: String?,
) : CycleData {
    /**
     * Each override forwards to a constructor val, so it never drifts from that field. Renaming a
     * field means updating its getter here.
     */
    override val cyclePhase: CyclePhase get() = phase
    override val linkQualityIndicator: WashQuality get() = linkQuality
    override val isWifiAlwaysOn: Boolean get() = isNetworkAlwaysOn
    override val delayStartData: DelayStartData get() = delayStart
    /**
     * The interface's prosenseData is served from programSettings.
     */
    override val prosenseData: ProgramSettings get() = programSettings
    override val pelnoTro: PelnoTro? get() = sourceType
}
