package app.coldstorage

import app.alerts.AlertEntry
import app.filter.Temperature
import appliance.state.MelroZa

/**
 * State of a fridge's ice maker: its run state and the pre-chill readings (defrost temperature,
 * evaporator fan, ice dispenser and tray water fill states as the appliance reports them).
 */
data class IceMakerState(
    val iceMakerState: MelroZa,
    val preChillCycleStatusTemperature: Temperature,
    val preChillEvaporationCompartmentFan: Int,
    val preChillIceDispenser: Int,
    val preChillWaterReservoir: Int,
    val alerts: List<AlertEntry>,
) {
    /** The run state, under the name the update actions read it by. */
    val state: MelroZa
        get() = iceMakerState

    /** Whether the ice maker is on: any run state but off and unknown. */
    fun isOn(): Boolean = iceMakerState != MelroZa.Offline && iceMakerState != MelroZa.Unknown
}
