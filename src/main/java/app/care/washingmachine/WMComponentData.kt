package app.care.washingmachine

import app.internal.CycleData
import app.internal.DelayStartData
import app.internal.ProgramSettings
import appliance.state.WashQuality
import pelnotro.PelnoTro
import program.CyclePhase

/**
 * The cycle snapshot of a washing machine: the shared cycle data and its care score, which may be
 * absent.
 */
data class WMComponentData(
    override val cyclePhase: CyclePhase,
    override val linkQualityIndicator: WashQuality,
    override val timeToEnd: Int,
    override val isWifiAlwaysOn: Boolean,
    override val delayStartData: DelayStartData,
    override val prosenseData: ProgramSettings,
    override val pelnoTro: PelnoTro?,
    val careScore: Int?,
) : CycleData
