package wellbeing

import app.api.Keys
import app.api.TextKey

/**
 * Work mode of a purifier fan as the appliance reports it; [label] is the wire string, matched
 * without regard to case by [parse].
 */
enum class FanMode(val label: String) {
    Auto("Auto"),
    Manual("Manual"),
    Quiet("Quiet"),
    Intensive("Intensive"),
    PowerOff("PowerOff"),
    NotSet("NotSet"),
    Unknown("Unknown");

    /** Key of the text that names this mode on screen. */
    fun stringKey(): TextKey = when (this) {
        Auto -> Keys.keyOf("Mode_Auto")
        Manual -> Keys.keyOf("Remote_ManualMode")
        Quiet -> Keys.keyOf("Remote_QuietFan_Title")
        Intensive -> Keys.keyOf("Muju_Pet_Title")
        PowerOff -> Keys.keyOf("Home_Air_DeviceOff_Header")
        NotSet, Unknown -> Keys.keyOf("General_Dash")
    }

    companion object {
        fun parse(value: String?): FanMode = FilterTypeParser.parse(value)
    }
}
