/*
 * Immutable tumble dryer snapshot: the overridden CycleData fields plus dryer-only nominal load
 * weight, anticrease time and a care score that may be null.
 */
package care.appliance.dryer

import program.CyclePhase
import app.internal.CycleData
import app.internal.DelayStartData
import app.internal.ProgramSettings
import pelnotro.PelnoTro
import appliance.state.WashQuality

internal data class TumbleDryerComponentData(
    override val cyclePhase: CyclePhase,
    override val linkQualityIndicator: WashQuality,
    override val timeToEnd: Int,
    override val isWifiAlwaysOn: Boolean,
    override val delayStartData: DelayStartData,
    override val prosenseData: ProgramSettings,
    override val pelnoTro: PelnoTro?,

    val dryingNominalLoadWeight: Int,
    val anticreaseTime: Int,
    val careScore: Int?,
): CycleData
