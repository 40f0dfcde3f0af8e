/*
 * Carries one snapshot of a purifier appliance: its identity and connection, work mode and fan
 * speed, and toggles (safety lock, ionizer, UI light) with their interaction and visibility
 * states. It also holds sensor readings, capabilities, firmware update state and filter info. Most
 * properties override members of PurifierLightList. The properties without override, such as
 * signalStrength, pm25StatusText, filter and several of the states, exist only on this class. As a
 * data class, equals, hashCode and copy are generated from every constructor property; only
 * toString is written out.
 */
package wellbeing

import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import kotlinx.datetime.LocalDateTime
import app.home.product.SignalQuality
import app.api.TextKey

/**
 * The toggle values safetyLock, ionizer and uiLight are nullable, while their EnableState and
 * Visibility companions are not. A toggle can therefore be null even when its control state is
 * set, and readers must handle both separately.
 */
data class WellbeingPurifier(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val isOwner: Boolean,
    override val icon: String,
    override val errors: List<PurifierData4>,
    override val state: ExpandedContentBehavior,
    override val market: NumericLimit,
    override val frmVerNIU: String,
    override val vmNoNIU: String,
    override val workMode: FanMode,
    override val workModeInteractionState: WellbeingPurifierWorkModeInteractionState,
    override val fanSpeed: Int,
    val fanSpeedInteractionState: EnableState,
    override val safetyLock: Boolean?,
    val safetyLockInteractionState: EnableState,
    override val ionizer: Boolean?,
    override val ionizerInteractionState: EnableState,
    val ionizerVisibilityState: Visibility,
    val signalStrength: SignalQuality,
    val pm25StatusText: TextKey,
    override val sensorValues: List<SensorValue>,
    override val capabilities: PurifierCapabilities?,
    override val hasErrors: Boolean,
    override val fwUpdateState: UpdateState?,
    override val taskCapabilities: WellbeingPurifierTaskCapabilities,
    val uiLight: Boolean?,
    val uiLightInteractionState: EnableState,
    val uiLightVisibilityState: Visibility,
    val filter: ParticleInfo?
) : PurifierLightList() {
    /**
     * Lists every constructor property in declaration order, under the label WellbeingPurifierA9
     * instead of the class name.
     */
    override fun toString(): String {
        return "WellbeingPurifierA9(id=$id, name=$name, type=$type, created=$created, calneTec=$calneTec, connectionState=$connectionState, isOwner=$isOwner, icon=$icon, errors=$errors, state=$state, market=$market, frmVerNIU=$frmVerNIU, vmNoNIU=$vmNoNIU, workMode=$workMode, workModeInteractionState=$workModeInteractionState, fanSpeed=$fanSpeed, fanSpeedInteractionState=$fanSpeedInteractionState, safetyLock=$safetyLock, safetyLockInteractionState=$safetyLockInteractionState, ionizer=$ionizer, ionizerInteractionState=$ionizerInteractionState, ionizerVisibilityState=$ionizerVisibilityState, signalStrength=$signalStrength, pm25StatusText=$pm25StatusText, sensorValues=$sensorValues, capabilities=$capabilities, hasErrors=$hasErrors, fwUpdateState=$fwUpdateState, taskCapabilities=$taskCapabilities, uiLight=$uiLight, uiLightInteractionState=$uiLightInteractionState, uiLightVisibilityState=$uiLightVisibilityState, filter=$filter)"
    }
}
