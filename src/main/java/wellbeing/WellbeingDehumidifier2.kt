/*
 * Holds one dehumidifier's state as an immutable value that can be used wherever an Appliance is
 * expected. Each setting the user can change (mode, operative mode, swing, light) is a
 * TrackedValue that pairs the reported value with the target asked for. Each control's EnableState
 * and Visibility sit in separate fields, so whether a control is usable or shown is decided apart
 * from its value. The Appliance identity members come from constructor parameters, except created,
 * which reads updatedAt, and applianceState(), which returns status. Because it is a data class, a
 * change means building a new instance with copy rather than setting fields.
 */
package wellbeing

import app.ac.state.DehumidifierAlert
import app.ac.state.DehumidifierSchedule
import app.ac.state.DehumidifierSensorValue
import app.ac.state.FilterTimeStatus
import app.ac.state.Indicator
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.filter.CleaningOption2
import app.home.product.SignalQuality
import kotlinx.datetime.LocalDateTime

/**
 * A WellBeing dehumidifier in the form its state mapper (app.ac.DeviceStateMapper) builds: its
 * reported state, its settings, its sensor readings, and the enable state and visibility of each
 * control.
 */
data class WellbeingDehumidifier2(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    val updatedAt: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    val isUpdating: Boolean,
    override val icon: String,
    val status: DehumidifierStatus,
    val region: Region,
    val applianceState: String,
    val description: String,
    val fanMode: FanMode,
    val powerControl: EnableState,
    val mode: TrackedValue<DehumidifierMode>,
    val modeOptions: List<CleaningOption2>,
    val modeControl: EnableState,
    val operativeMode: TrackedValue<DehumidifierMode>,
    val fanSpeedOptions: List<FanMode>,
    val fanSpeedControl: EnableState,
    val swingMode: TrackedValue<SwingMode>,
    val operationControl: EnableState,
    val operationOptions: List<DehumidifierMode>,
    val tankState: TankState?,
    val tankControl: EnableState,
    val ionizerVisibility: Visibility,
    val lightVisibility: Visibility,
    val signalQuality: SignalQuality,
    val sensorValues: List<DehumidifierSensorValue>,
    val sensorVisibility: Visibility,
    val capabilities: DeviceCapabilities,
    val alerts: List<DehumidifierAlert>,
    val hasActiveAlert: Boolean,
    val targetHumidity: Int,
    val humidity: Int,
    val timerControl: EnableState,
    val modeVisibility: Visibility,
    val operativeModeVisibility: Visibility,
    val operativeModeControl: EnableState,
    val secondaryFilter: FilterTimeStatus,
    val primaryFilter: FilterTimeStatus,
    val stopTimeOptions: List<StopTimeOption>,
    val cleaningControl: EnableState,
    val lockVisibility: Visibility,
    val lockState: LockState,
    val nightControl: EnableState,
    val verticalSwingVisibility: Visibility,
    val switchState: SwitchState,
    val muteControl: EnableState,
    val uiLockVisibility: Visibility,
    val modelNumber: Int?,
    val modelId: String?,
    val lightMode: TrackedValue<LightMode>,
    val notifications: Notifications?,
    val schedule: DehumidifierSchedule?,
    val indicator: Indicator?,
    val airQualityText: TextKey?,
    val isPending: Boolean,
    val hasExtendedPm25: Boolean,
    val variant: DeviceVariant,
) : Appliance() {
    /** When the appliance was last updated, which the cloud gives in place of when it was added. */
    override val created: LocalDateTime
        get() = updatedAt

    // Returns the typed DehumidifierStatus, not the applianceState String field that shares this
    // name. Callers of the Appliance method receive it as Any? and must cast it to
    // DehumidifierStatus to read its members.
    override fun applianceState(): Any? = status
}
