package wellbeing

import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState as ConnectivityState
import app.home.product.SignalQuality
import kotlinx.datetime.LocalDateTime
import market.Market

/**
 * Snapshot of one A5/A7 air purifier as shown in the UI, as app/ac/AirPurifierStateMapper builds
 * it from the cloud's reported properties: its identity, work mode and fan speed, the enable
 * states of its controls, its sensor readings, its particle and odour (VOC) filters and firmware
 * versions. The interaction and visibility fields control whether each control is enabled and
 * shown, separately from its value.
 */
data class WellbeingPurifierA5A7(
    val deviceId: String,
    val nativeName: String,
    val deviceType: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectivityState,
    override val isOwner: Boolean,
    override val iconName: String,
    val errors: List<WellbeingPurifierError>,
    val state: ConnectionState,
    @JvmField val frmVerNIU: String,
    val workMode: FanMode,
    val interactionState: WellbeingPurifierWorkModeInteractionState,
    val fanSpeed: Int,
    val fanModeState: EnableState,
    val safetyLock: Boolean?,
    val switchState: EnableState,
    val ionizer: Boolean?,
    val featureState: EnableState,
    val visibility: Visibility,
    val signalStrength: SignalQuality,
    val description: TextKey,
    val sensorValues: List<SensorValue>,
    val capabilities: PurifierCapabilities?,
    val hasErrors: Boolean,
    val fwUpdateState: UpdateState?,
    val fanSpeedCapabilities: WellbeingPurifierTaskCapabilities,
    val particleFilter: WellbeingPurifierA5A7ParticleFilter?,
    val vocFilter: OdorInfo?,
    @JvmField val vmNoMCU: String,
    @JvmField val vmNoNIU: String,
    val lightEnabled: Boolean?,
    val powerState: EnableState,
    val applianceVisibility: Visibility,
    val hasWebshop: Boolean,
    /** The appliance's market region (NotSet while not known). */
    val market: Market = Market.NotSet,
) : Appliance() {
    override val id: String
        get() = deviceId

    override val name: String
        get() = nativeName

    override val type: ApplianceType
        get() = deviceType

    /** The NIU firmware version ([frmVerNIU]), under the name the firmware screen reads. */
    @JvmField
    val frmVerNiu: String = frmVerNIU

    /** The enable state of the safety-lock control ([switchState]), as the control screens read it. */
    val safetyLockInteractionState: EnableState
        get() = switchState

    /** The enable state of the ionizer control ([featureState]), as the control screens read it. */
    val ionizerInteractionState: EnableState
        get() = featureState

    /** The air-quality (PM2.5) status text ([description]) that the expanded view shows. */
    val pm25StatusText: TextKey
        get() = description

    /** Whether the air-quality light is on ([lightEnabled]), as the expanded view reads it. */
    val uiLight: Boolean?
        get() = lightEnabled

    override fun applianceState(): Any? = state
}
