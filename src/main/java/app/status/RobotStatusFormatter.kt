package app.status

import app.connectivity2.ResourceStrings
import app.home.product.SignalQuality
import app.text.TextKeys
import wellbeing.ControlSource
import wellbeing.DustLevel
import wellbeing.RobotAlert
import wellbeing.RvcStatus

/** Who controls a robot cleaner ([source]) and the text that names it. */
data class ControlSourceText(val source: ControlSource?, val text: String)

/** The icons and texts of a robot cleaner's status card: control, wifi signal, battery, help. */
object RobotStatusFormatter {

    /**
     * Who controls the robot: the source its connection names, else its control mode; the text is
     * the name of that source ("" without one).
     */
    fun controlSource(controlMode: ControlSource?, source: ControlSource?, sourceName: String?): ControlSourceText =
        ControlSourceText(source ?: controlMode, sourceName.orEmpty())

    /** The wifi icon of [signal] and its description (the names the appliance hero cards use). */
    fun signalIcon(signal: SignalQuality?): Pair<String, String> = when (signal) {
        SignalQuality.Excellent -> "iconWifiMax" to ResourceStrings.getString(TextKeys.of("AltText_Wifi_Excellent_Icon"))
        SignalQuality.Good -> "iconWifiHigh" to ResourceStrings.getString(TextKeys.of("AltText_Wifi_Good_Icon"))
        SignalQuality.Fair -> "iconWifiMid" to ResourceStrings.getString(TextKeys.of("AltText_Wifi_Fair_Icon"))
        SignalQuality.Weak -> "iconWifiMin" to ResourceStrings.getString(TextKeys.of("AltText_Wifi_Weak_Icon"))
        SignalQuality.None, null -> "iconNoWifi" to ResourceStrings.getString(TextKeys.of("AltText_Wifi_Disconnected_icon"))
    }

    /** The battery icon of [level] (the icons the robot hero cards use for a battery percentage). */
    fun batteryIcon(level: DustLevel): String = when (level) {
        DustLevel.NotSet, DustLevel.Dead -> "iconBattery"
        DustLevel.CriticalLow, DustLevel.Low -> "iconBatteryLow"
        DustLevel.Medium, DustLevel.Normal -> "iconBatteryMedium"
        DustLevel.High -> "iconBatteryHigh"
    }

    /** The help topic of the robot's status: its first alert, else its status (the entry's name). */
    fun helpTopic(state: RvcStatus, firstError: RobotAlert?): String = firstError?.name ?: state.name
}
