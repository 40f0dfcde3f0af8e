package wellbeing

import app.api.Keys
import app.api.TextKey
import app.home.product.SignalQuality

/** The text key of the Wi-Fi icon's alternative text for a link of this strength. */
fun SignalQuality.altTextKey(): TextKey = Keys.keyOf(
    when (this) {
        SignalQuality.Excellent -> "AltText_Wifi_Excellent_Icon"
        SignalQuality.Good -> "AltText_Wifi_Good_Icon"
        SignalQuality.Fair -> "AltText_Wifi_Fair_Icon"
        SignalQuality.Weak -> "AltText_Wifi_Weak_Icon"
        SignalQuality.None -> "AltText_Wifi_Disconnected_icon"
    },
)
