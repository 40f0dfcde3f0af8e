package app.internal

import appliance.state.WashQuality
import pelnotro.PelnoTro
import program.CyclePhase

/**
 * The cycle snapshot of a care appliance (washer, dryer, washer-dryer, dishwasher), shared by the
 * component data of each kind, and the readings a care model takes from it.
 */
interface CycleData {
    val cyclePhase: CyclePhase
    val linkQualityIndicator: WashQuality
    val timeToEnd: Int
    val isWifiAlwaysOn: Boolean
    val delayStartData: DelayStartData
    val prosenseData: ProgramSettings
    val pelnoTro: PelnoTro?

    /** The delay window of the cycle. */
    fun delayWindow(): DelayStartData = delayStartData

    /** The load-sensing data of the cycle. */
    fun prosense(): ProgramSettings = prosenseData

    /** The eco scores, when the cycle carries an eco scale. */
    fun pelnoTro(): PelnoTro? = pelnoTro?.takeIf { it.ecoScore != null }

    /** The duration of the program, in the appliance's time steps: the time it has left. */
    fun programDuration(): Int = timeToEnd

    /**
     * True when the appliance is out of reach because its network is not kept on (it was switched
     * off), rather than offline with its network always on.
     */
    fun isUnavailable(): Boolean = !isWifiAlwaysOn
}
