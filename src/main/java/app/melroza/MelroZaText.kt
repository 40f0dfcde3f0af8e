/*
 * Turns purifier state into display text and resource choices. getStatusText picks one status
 * string from cloud connection, error and fan mode, while getAqiLightKey picks a string key for
 * the AQI light from appliance type and card color. The two Wi-Fi methods map a SignalQuality to a
 * drawable id. The methods are independent and read no shared mutable state: each either resolves
 * strings through ResourceStrings or returns literal keys and ids.
 */
package app.melroza

import app.R
import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.card.CardColor
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.home.product.SignalQuality
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import wellbeing.CloudConnectionState
import wellbeing.FanMode
import wellbeing.PowerState
import wellbeing.WellbeingPurifierError

object MelroZaText : KoinComponent {
    private val labelResolver: LabelResolver by inject()

/**
 * Checks run in a fixed priority: onboarding connection states first, then an error to show, then
 * power-off, then fan mode, so a pending cloud connection hides any error. For example, with
 * showMessage true and an error whose placeholder list is empty, the plain message is returned.
 * With two placeholders, each is resolved and formatted into the message. With a null placeholder
 * list, neither error branch is taken and the fan-mode checks decide.
 */
fun getStatusText(showMessage: Boolean, wellbeingPurifierError: WellbeingPurifierError?, fanMode: FanMode, connectionState: CloudConnectionState, statusKey: TextKey): String {
            val power = PowerState.Unknown
            val placeholderValues = wellbeingPurifierError?.messagePlaceholderValues
            val y=if(connectionState== CloudConnectionState.WaitingForConnectionAfterOnboarding){
                ResourceStrings.getString(Keys.keyOf("ConnectingCloud_Header"))
            }
            else
                if(connectionState== CloudConnectionState.ConnectionAfterOnboardingTimeout){
                    ResourceStrings.getString(Keys.keyOf("Error_Connecting_Header"))
                }
                else
            if (showMessage&&wellbeingPurifierError!=null
                &&placeholderValues!=null&&placeholderValues.isEmpty())
            {
                ResourceStrings.getString(wellbeingPurifierError.message)
            } else{
                if (showMessage&&wellbeingPurifierError!=null
                    &&placeholderValues!=null&&placeholderValues.isNotEmpty()) {
                    // Placeholder values are themselves string keys, so each is resolved to text
                    // before being substituted in order.
                    ResourceStrings.formatString(
                        wellbeingPurifierError.message,
                        *placeholderValues.map { key ->
                            ResourceStrings.getString(key)
                        }.toTypedArray()
                    )
                }
                else
                if(fanMode== FanMode.PowerOff
                    ||power== PowerState.Off) {
                    (ResourceStrings.getString(Keys.keyOf("Home_Air_DeviceOff_Header")))
                }
                else{
                    if(fanMode== FanMode.Auto){
                        val isStandingBy: Boolean? = null
                        val isIdle: Boolean? = null
                        if (isStandingBy == true && isIdle == true)
                       (ResourceStrings.getString(Keys.keyOf("Status_StandingBy")))
                        else
                            (ResourceStrings.getString(statusKey))
                    }
                    else{
                        // When the fan mode or the connection is Unknown, the result is the empty
                        // string rather than the status text.
                        if(fanMode!= FanMode.Unknown&&connectionState!= CloudConnectionState.Unknown)
                            (ResourceStrings.getString(statusKey))
                        else ""
                    }
                }
            }
        return y}

        fun getAqiLightKey(type: ApplianceType,color: CardColor?,fanMode: FanMode,isFilterEmpty: Boolean?,connectionState: ConnectionState?): String {
            // A key is produced only when the fan is not PowerOff, isFilterEmpty is exactly true
            // (null counts as false) and connectionState is not Disconnected; a null
            // connectionState passes. Any other case, an unlisted appliance type, or a null or
            // unlisted color gives the empty string.
            return if (fanMode!=FanMode.PowerOff&&isFilterEmpty==true&&connectionState!=ConnectionState.Disconnected)
                when (type) {
                    ApplianceType.WellbeingA9 -> when (color) {
                        CardColor.Green -> "AP_Himalaya_AqiLight_Green"
                        CardColor.Blue -> "AP_Himalaya_AqiLight_Blue"
                        CardColor.Yellow -> "AP_Himalaya_AqiLight_Yellow"
                        CardColor.Orange -> "AP_Himalaya_AqiLight_Orange"
                        CardColor.Purple -> "AP_Himalaya_AqiLight_Purple"
                        CardColor.Maroon -> "AP_Himalaya_AqiLight_Maroon"
                        CardColor.Red -> "AP_Himalaya_AqiLight_Red"
                        else -> {""}
                    }

                    // A5 and A7 share one key set.
                    ApplianceType.WellbeingA5,
                    ApplianceType.WellbeingA7-> when (color) {
                        CardColor.Green -> "AP_Aspen_AqiLight_Green"
                        CardColor.Blue -> "AP_Aspen_AqiLight_Blue"
                        CardColor.Yellow -> "AP_Aspen_AqiLight_Yellow"
                        CardColor.Orange -> "AP_Aspen_AqiLight_Orange"
                        CardColor.Purple -> "AP_Aspen_AqiLight_Purple"
                        CardColor.Maroon -> "AP_Aspen_AqiLight_Maroon"
                        CardColor.Red -> "AP_Aspen_AqiLight_Red"
                        else -> {""}
                    }
                    else -> {""}
                }
            else{""}
        }
        /**
         * Returns null only for None, so callers can tell that there is no signal icon.
         */
        fun getWifiStatusIconRes(wifiStrength: SignalQuality): Int?{
            return when(wifiStrength){
                SignalQuality.Excellent -> R.drawable.wifi_excellent
                SignalQuality.Good->R.drawable.wifi_excellent
                SignalQuality.Fair ->R.drawable.wifi_excellent
                SignalQuality.Weak ->R.drawable.wifi_excellent
                SignalQuality.None ->null}}
        /**
         * Each SignalQuality gets its own drawable, and None yields an icon rather than null.
         */
        fun getWifiIconRes(wifiStrength: SignalQuality): Int{
            return when(wifiStrength){
                SignalQuality.Excellent->R.drawable.wifi_excellent
                SignalQuality.Good->R.drawable.wifi_good
                SignalQuality.Fair->R.drawable.wifi_fair
                SignalQuality.Weak->R.drawable.wifi_poor
                SignalQuality.None->R.drawable.wifi_none}}
}
