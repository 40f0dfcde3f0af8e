package capabilities

import appliances.ChoiceSetting
import appliances.ToggleSetting

/** An appliance with a default soft plus setting. */
interface SoftPlusCapable {
    fun softPlusDefault(): ToggleSetting
}

/** An appliance whose sounds can be chosen; [sounds] holds the chosen one. */
interface SoundsCapable {
    fun sounds(): ChoiceSetting
}

/** An appliance with a water softener; [elneto] holds the chosen softener setting. */
interface WaterSoftenerCapable {
    fun elneto(): ChoiceSetting
}

/** The wifi always-on setting; [stateLabel] is the text key of its current state. */
data class WifiSetting(val enabled: Boolean) {
    val stateLabel: app.api.TextKey get() = app.api.TextKey.keyOf(if (enabled) "On" else "Off")
}

/** An appliance whose wifi can stay on. */
interface WifiCapable {
    fun wifiSetting(): WifiSetting
}
