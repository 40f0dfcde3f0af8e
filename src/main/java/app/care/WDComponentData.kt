/*
 * Holds one immutable snapshot of cycle state. The overridden fields satisfy CycleData, and the
 * rest add separate washing and drying timings, three load weights each paired with an
 * availability flag, and mode flags.
 */
package app.care

import app.internal.CycleData
import app.internal.DelayStartData
import app.internal.ProgramSettings
import appliance.state.WashQuality
import program.CyclePhase
import cycle.CycleSubPhase
import pelnotro.PelnoTro

/**
 * pelnoTro, careScore and selectedProgramValue are the only nullable fields.
 */
data class WDComponentData(
    override val cyclePhase: CyclePhase,
    override val linkQualityIndicator: WashQuality,
    override val timeToEnd: Int,
    override val isWifiAlwaysOn: Boolean,
    override val delayStartData: DelayStartData,
    override val prosenseData: ProgramSettings,
    override val pelnoTro: PelnoTro?,
    val cycleSubPhase: CycleSubPhase,
    val dryingTime: Int,
    val washingTimeToEnd: Int,
    val dryingTimeToEnd: Int,
    val isWashingNominalLoadWeightAvailable: Boolean,
    val washingNominalLoadWeight: Int,
    val isDryingNominalLoadWeightAvailable: Boolean,
    val dryingNominalLoadWeight: Int,
    val isMeasuredLoadSensorAvailable: Boolean,
    val measuredLoadWeight: Int,
    val rinseHold: Boolean,
    val nightCycle: Boolean,
    val anticreaseTime: Int,
    val wetMode: Boolean,
    val dryMode: Boolean,
    val steamMode: Boolean,
    val isOverload: Boolean,
    val careScore: Int?,
    val selectedProgramValue: String?,
) : CycleData
