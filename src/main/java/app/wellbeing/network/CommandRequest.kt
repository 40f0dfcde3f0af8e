package app.wellbeing.network

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

/**
 * A command to a dehumidifier (app.ac.commands.ApplianceCommandSender): the settings to change,
 * each null when the command leaves it alone. Null settings keep their default and are left out
 * of the JSON, so a command touches only the settings it holds.
 */
@Serializable
data class CommandRequest(
    val mode: String? = null,
    val operativeMode: String? = null,
    val fanSpeedSetting: String? = null,
    val applianceState: String? = null,
    val targetHumidity: Int? = null,
    val ionizer: Int? = null,
    val childLock: Int? = null,
    val uiLockMode: Boolean? = null,
    val verticalSwing: String? = null,
    val resetFilter: String? = null,
    val timerDelayStart: Long? = null,
    val timerDelayStop: Long? = null,
    val lightOn: String? = null,
) : SerializerMarker
