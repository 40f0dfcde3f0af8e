/*
 * Sets the capability-driven parts of a dehumidifier in one step. The constructor takes every
 * value already worked out from a capabilities document (options, enable states, visibilities,
 * filter times, schedule, indicator). Calling the object on a dehumidifier returns a copy with
 * just those fields replaced. As a (WellbeingDehumidifier2) -> Appliance function object, it can
 * be held and applied later to whichever dehumidifier state is current. Its values are fixed at
 * construction, so applying it to its own result gives back the same set of fields.
 */
package app.ac

import app.ac.state.DehumidifierSchedule
import app.ac.state.FilterTimeStatus
import app.ac.state.Indicator
import app.appliance.model.Appliance
import app.filter.CleaningOption2
import wellbeing.DehumidifierMode
import wellbeing.DeviceCapabilities
import wellbeing.EnableState
import wellbeing.FanMode
import wellbeing.LightMode
import wellbeing.StopTimeOption
import wellbeing.SwingMode
import wellbeing.SwitchState
import wellbeing.TankState
import wellbeing.TrackedValue
import wellbeing.Visibility
import wellbeing.WellbeingDehumidifier2

/**
 * The dehumidifier with the parts its capabilities decide set from them (the state mapper's
 * applyCapabilities hands it to copyAppliance); every other field is kept.
 */
internal class CapabilitiesUpdate(
    val appliance: WellbeingDehumidifier2,
    val mapper: DeviceStateMapper,
    val capabilities: DeviceCapabilities,
    val modeOptions: List<CleaningOption2>,
    val modeControl: EnableState,
    val fanSpeedOptions: List<FanMode>,
    val fanSpeedControl: EnableState,
    val swingMode: TrackedValue<SwingMode>,
    val operationControl: EnableState,
    val operationOptions: List<DehumidifierMode>,
    val tankState: TankState?,
    val tankControl: EnableState,
    val lightVisibility: Visibility,
    val sensorVisibility: Visibility,
    val targetHumidity: Int,
    val timerControl: EnableState,
    val modeVisibility: Visibility,
    val operativeModeVisibility: Visibility,
    val operativeModeControl: EnableState,
    val secondaryFilter: FilterTimeStatus,
    val primaryFilter: FilterTimeStatus,
    val stopTimeOptions: List<StopTimeOption>,
    val cleaningControl: EnableState,
    val lockVisibility: Visibility,
    val nightControl: EnableState,
    val verticalSwingVisibility: Visibility,
    val switchState: SwitchState,
    val muteControl: EnableState,
    val uiLockVisibility: Visibility,
    val lightMode: TrackedValue<LightMode>,
    val schedule: DehumidifierSchedule?,
    val indicator: Indicator?,
) : (WellbeingDehumidifier2) -> Appliance {
    /**
     * The copy is made from the argument, not from the held appliance, so every field outside this
     * list comes from the state passed in. Each listed field is overwritten as given, nulls
     * included: a null tankState, schedule or indicator clears the value the current dehumidifier
     * held. This differs from Composer.combine, which keeps the old value wherever an update does
     * not report one.
     */
    override fun invoke(current: WellbeingDehumidifier2): Appliance =
        current.copy(
            capabilities = capabilities,
            modeOptions = modeOptions,
            modeControl = modeControl,
            fanSpeedOptions = fanSpeedOptions,
            fanSpeedControl = fanSpeedControl,
            swingMode = swingMode,
            operationControl = operationControl,
            operationOptions = operationOptions,
            tankState = tankState,
            tankControl = tankControl,
            lightVisibility = lightVisibility,
            sensorVisibility = sensorVisibility,
            targetHumidity = targetHumidity,
            timerControl = timerControl,
            modeVisibility = modeVisibility,
            operativeModeVisibility = operativeModeVisibility,
            operativeModeControl = operativeModeControl,
            secondaryFilter = secondaryFilter,
            primaryFilter = primaryFilter,
            stopTimeOptions = stopTimeOptions,
            cleaningControl = cleaningControl,
            lockVisibility = lockVisibility,
            nightControl = nightControl,
            verticalSwingVisibility = verticalSwingVisibility,
            switchState = switchState,
            muteControl = muteControl,
            uiLockVisibility = uiLockVisibility,
            lightMode = lightMode,
            schedule = schedule,
            indicator = indicator,
        )
}
