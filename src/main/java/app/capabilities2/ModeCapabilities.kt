/*
 * Works out, once at construction, which appliance controls to show or enable. It uses the
 * capability set, the appliance family, schedule sensor values and the current mode, power and fan
 * speed. Plain flags only check that a component exists. The mode-dependent flags also look up the
 * action that the current mode (or fan speed) attaches to a component, and treat the control as
 * blocked when that action is disabled or has access "read". Every flag is a fixed val, so new
 * mode, power or fan speed values need a new instance.
 */
package app.capabilities2

import acs.AcsType
import app.capabilities.EcpCapabilitiesTemperatureOption
import remote.FanSpeed as ConnectivityChange
import aircon.AcMode as OperatingMode
import wellbeing.RunState2 as RequestModel
import wellbeing.LineStyle
import wellbeing.SensorValue
import wellbeing.WellbeingCapabilities

class ModeCapabilities(
    val features: WellbeingCapabilities,
    project: AcsType,
    sensorValues: List<SensorValue>,
    mode: OperatingMode,
    power: RequestModel,
    fanSpeed: ConnectivityChange
) {
    val uiLockMode: Boolean = features.hasComponent(PropertyId.UiLockMode)
    val swingSupported: Boolean =
        features.hasComponent(PropertyId.VerticalSwing)
            || features.hasComponent(PropertyId.HorizontalSwing)
            || features.hasComponent(PropertyId.Diffuse)
    /**
     * True when at least one sensor value draws either its main or alternate line; an empty list
     * gives false.
     */
    val hasVisibleSchedule: Boolean = sensorValues.any { it.lineStyle!=LineStyle.Hidden || it.altLineStyle!= LineStyle.Hidden }
    /**
     * Special-family appliances never show the ionizer, even when the component exists.
     */
    val ionizer: Boolean = features.hasComponent(PropertyId.Ionizer) && !project.isSpecialFamily()
    val ledLight: Boolean = features.hasComponent(PropertyId.LedLight)
    val selfClean: Boolean =
        features.hasComponent(PropertyId.SelfClean) || features.hasComponent(PropertyId.SELF_CLEAN_SEA)
    val selfDry: Boolean = features.hasComponent(PropertyId.SELF_DRY)
    val flapPosition: Boolean = features.hasComponent(PropertyId.FLAP_POSITION)
    val autoSense: Boolean = features.hasComponent(PropertyId.AUTO_SENSE)
    val comfortAir: Boolean = features.hasComponent(PropertyId.COMFORT_AIR)
    /**
     * Cascade appliances never get the display light, while the status light below requires
     * Cascade.
     */
    val displayLight: Boolean =
        features.hasComponent(PropertyId.DISPLAY_LIGHT) && project != AcsType.Cascade
    val soundVolume: Boolean = features.hasComponent(PropertyId.SOUND_VOLUME)
    val targetTemperatureF: Boolean = features.hasComponent(PropertyId.TargetTemperatureF)
    val targetTemperatureC: Boolean = features.hasComponent(PropertyId.TargetTemperatureC)
    /**
     * Only true when both the Fahrenheit and Celsius target components exist.
     */
    val dualTemperature: Boolean = targetTemperatureF && targetTemperatureC
    /**
     * These helper calls run during construction and read the features property, which the
     * constructor has already set.
     */
    val temperatureAdjustable: Boolean = getTemperatureAdjustable(mode)
    val sleepMode: Boolean = getSleepMode(mode)
    val statusLightLocked: Boolean = getStatusLightLocked(mode, project)
    val ecoEnabled: Boolean = getEcoEnabled(mode, power, fanSpeed)
    val turboEnabled: Boolean = getTurboEnabled(mode, power)
    private val poweredOn: Boolean = power.isOn

    /** Whether the appliance was powered on in the state these flags were computed for. */
    fun isActive(): Boolean = poweredOn

    fun hasTimer(): Boolean = features.hasComponent(PropertyId.StartTime) ||
        features.hasComponent(PropertyId.StopTime)

    /**
     * Adjustable when at least one unit is usable: its temperature component exists and the
     * current mode's action for it is neither disabled nor read-only. A missing action counts as
     * allowed. For example, a Celsius component with a mode action of access "read" and no
     * Fahrenheit component makes both units unsupported, so the result is false.
     */
    fun getTemperatureAdjustable(mode: OperatingMode): Boolean {
        val temperatureControl = features.component<EcpCapabilitiesTemperatureOption>(PropertyId.TargetTemperatureC)
        val cAction = features.findAction(PropertyId.Mode, mode.name, PropertyId.TargetTemperatureC)
        val temperatureControlF = features.component<EcpCapabilitiesTemperatureOption>(PropertyId.TargetTemperatureF)
        val fAction = features.findAction(PropertyId.Mode, mode.name, PropertyId.TargetTemperatureF)
        val cTemperatureNotSupported =
            temperatureControl == null || cAction?.isDisabled == true || cAction?.access == "read"
        val fTemperatureNotSupported =
            temperatureControlF == null || fAction?.isDisabled == true || fAction?.access == "read"
        val cFTemperatureNotSupported = cTemperatureNotSupported && fTemperatureNotSupported
        return !cFTemperatureNotSupported
    }

    /**
     * Sleep is offered when the component exists and the current mode's action for it is absent or
     * neither disabled nor read-only.
     */
    fun getSleepMode(mode: OperatingMode): Boolean {
        val sleepAction = features.findAction(PropertyId.Mode, mode.name, PropertyId.SleepMode)
        return features.hasComponent(PropertyId.SleepMode) &&
            sleepAction?.isDisabled != true && sleepAction?.access != "read"
    }

    /**
     * Eco needs power on, the Eco component, and no blocking action from either the current mode
     * or the current fan speed.
     */
    fun getEcoEnabled(mode: OperatingMode, power: RequestModel, fanSpeed: ConnectivityChange): Boolean {
        val modeAction = features.findAction(PropertyId.Mode, mode.name, PropertyId.Eco)
        // A fan speed with a null value is looked up under the empty-string key.
        val fanAction = features.findAction(PropertyId.FanSpeedSetting, fanSpeed.value ?: "", PropertyId.Eco)
        return power.isOn &&
            features.hasComponent(PropertyId.Eco) &&
            modeAction?.isDisabled != true &&
            modeAction?.access != "read" &&
            fanAction?.isDisabled != true &&
            fanAction?.access != "read"
    }

    /**
     * Turbo follows the same rule as eco but ignores the fan speed.
     */
    fun getTurboEnabled(mode: OperatingMode, power: RequestModel): Boolean {
        val turboAction = features.findAction(PropertyId.Mode, mode.name, PropertyId.Turbo)
        return power.isOn &&
            features.hasComponent(PropertyId.Turbo) &&
            turboAction?.isDisabled != true &&
            turboAction?.access != "read"
    }

    // The status light is only offered on Cascade appliances.
    private fun getStatusLightLocked(mode: OperatingMode, project: AcsType): Boolean {
        // The current mode's status-light action blocks the control when disabled or read-only; a
        // missing action does not block it.
        val statusLightAction = features.findAction(PropertyId.Mode, mode.name, PropertyId.StatusLight)
        return features.hasComponent(PropertyId.StatusLight) &&
            statusLightAction?.isDisabled != true &&
            statusLightAction?.access != "read" &&
            project == AcsType.Cascade
    }
}
