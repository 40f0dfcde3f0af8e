package app.capabilities2

import account.model.TemperatureUnit
import acs.AcsType
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.capabilities.BooleanCapability
import app.connectivity2.ResourceStrings
import app.device.UnitConverter
import app.galririx.AirDirection
import app.screens2.SettingsScreens3
import app.sensors.findSensor
import app.elneto.CleaningHelpTopic
import app.elneto.ItemsProvider
import app.elneto.MaintenanceGuideContainer
import app.state.AirQualityState
import app.state.ApplianceState
import aircon.DisplayLight
import app.dalvolia.model.InstructionSet as DrainInstructions
import app.dalvolia.model.FilterMaintenance as DustFilter
import app.dalvolia.model.ApplianceErrorDetails as ErrorItem
import app.dalvolia.model.ErrorState
import remote.FanSpeed as FanSetting
import app.state.GalriRix
import app.state.FilterModel
import app.dalvolia.model.ColorStep as HepaFilter
import settings.OnOffState
import aircon.AcMode as OperationMode
import app.dalvolia.model.OtaState
import wellbeing.RunState2 as RequestModel
import aircon.SessionModel2
import app.dalvolia.model.SensorSignalStrength as SignalStrength
import app.state.SleepSetting
import app.state.SoundVolume
import app.state.TimerSetting
import strings.StringKeys
import app.temperature.TemperatureRules
import kotlinx.datetime.LocalDateTime as DateTimeValue
import continuation2.Identifiable
import caldatia.normalize
import wellbeing.MelroZa
import wellbeing.DeviceStatusSource
import wellbeing.EnableState
import market.Market
import wellbeing.SensorStatus
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.WellbeingCapabilities
import wellbeing.RegionResolver

/**
 * WellbeingAc — a WellBeing air conditioner with its reported state, settings
 * and per-setting interaction states.
 */
data class WellbeingAc(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val isOwner: Boolean,

    val dataModelVersion: String?,
    val state: ApplianceState,
    val errors: List<ErrorItem>,
    val hasErrors: Boolean,
    val vmNoNIU: String?,
    val vmNoMCU: String?,
    val signalStrength: SignalStrength,
    val power: RequestModel,
    val mode: MelroZa,
    val modeOptions: List<MelroZa>,
    val fanSpeedSetting: MelroZa,
    val fanSpeedSettingOptions: List<MelroZa>,
    val targetTemperature: MelroZa,
    val uiLockMode: FilterModel,
    val timer: TimerSetting,
    val timerOptions: List<String>,
    val sleep: SleepSetting,
    val dustFilter: DustFilter,
    val hepaFilter: HepaFilter?,
    val drainInstructions: DrainInstructions?,
    val sensorValues: List<SensorValue>,
    val capabilities: WellbeingCapabilities,
    val otaState: OtaState,

    val ionizer: OnOffState,
    val statusLight: SessionModel2,
    val ledLight: OnOffState,
    val eco: OnOffState,
    val turbo: OnOffState,
    val selfClean: OnOffState,
    val selfCleanLatam: OnOffState,
    val selfDry: OnOffState,
    val airQualityState: AirQualityState,
    val soundVolume: SoundVolume,
    val autoSenseState: OnOffState,
    val comfortAirState: OnOffState,
    val displayLightState: DisplayLight,
    val galriRix: GalriRix,
    val airDirection: AirDirection,

    val powerInteractionState: EnableState,
    val modeInteractionState: EnableState,
    val fanSpeedSettingInteractionState: EnableState,
    val targetTemperatureInteractionState: EnableState,
    val uiLockModeInteractionState: EnableState,
    val timerInteractionState: EnableState,
    val sleepInteractionState: EnableState,
    val ionizerInteractionState: EnableState,
    val statusLightInteractionState: EnableState,
    val ledLightInteractionState: EnableState,
    val ecoInteractionState: EnableState,
    val turboInteractionState: EnableState,
    val selfCleanInteractionState: EnableState,
    val selfDryInteractionState: EnableState,
    val autoSenseInteractionState: EnableState,
    val comfortAirInteractionState: EnableState,
    val displayLightInteractionState: EnableState,
    val galriRixInteractionState: EnableState,
    val airDirectionInteractionState: EnableState
) : Appliance(), wellbeing.AirQualitySensor, Identifiable, ItemsProvider {

    /**
     * Derived state for the current [mode] and [fanSpeedSetting]; used by [formatReading].
     */
    val derivedState =
        ModeCapabilities(
            features = capabilities,
            project = getAcProject(),
            sensorValues = sensorValues,
            mode = mode.value as OperationMode,
            power = power,
            fanSpeed = fanSpeedSetting.value as FanSetting
        )

    /** Capability rules for the current [mode]. */
    val temperatureRules = TemperatureRules(capabilities, mode.value as OperationMode)

    // Only the normalized PortableAc device type gets the portable icon; any other type, or
    // missing device info, gets the window AC icon.
    override val iconName: String
        get() = "${"icon".plus(
            when(
                calneTec?.deviceType?.normalize()){
                CookerHoodFilter.PortableAc.code()-> "PortableAc"
                else-> "LionTigerWindowAc"
            }
        )}"

    // The market region is taken from the appliance info, which may be null.
    override fun getSettings(): Market =
        Market.fromCode(RegionResolver.findRegion(calneTec).name)

    // This type always reports offline, whatever its connection state.
    override fun isOnline(): Boolean =
        false

    // This type always reports active.
    override val isActive: Boolean
        get() = true

    // The project is resolved from the variant label, which is null when the appliance info or its
    // variant is missing.
    fun getAcProject() = AcsType.fromLabel(calneTec?.variant)

    /** The project under the name the AC state factory reads it by. */
    fun acProject(): AcsType = getAcProject()

    /** The eco setting under the name the AC state factory reads it by. */
    val ecoMode: OnOffState
        get() = eco

    /** Which modes let the target temperature be set, read from [capabilities]. */
    val modeInfo: AcModeInfo
        get() = AcModeInfo(capabilities)

    /** The air filter: present when the appliance reports its HEPA filter card. */
    val airFilter: AcAirFilter?
        get() = AcAirFilter(filterPresent = hepaFilter != null)

    /** The swing directions that [capabilities] declare. */
    val swingFeatures: AcSwingFeatures
        get() = AcSwingFeatures(capabilities)

    /**
     * True in AUTO/HEAT mode when the air direction's flap position equals
     * the AC project's threshold.
     */
    val isAutoHeatEnabled: Boolean
        get(){
            // The cast throws if the mode status holds a value that is not an OperationMode.
            val mode = mode.value as OperationMode
            val acs = getAcProject()
            val currentTempSetting = airDirection.flapPosition
            // Both thresholds must be non-null and equal to the flap position, and the mode must
            // be AUTO or HEAT; in any other mode this stays false.
            return mode in listOf(OperationMode.AUTO, OperationMode.HEAT)
                    && acs.getThreshold() != null
                    && currentTempSetting == acs.getThreshold()
        }

    /** True when self-clean is on while the appliance is powered off. */
    fun canSelfClean(): Boolean =
        selfClean.isOn() && power == RequestModel.Off

    /**
     * Sleep is ready when the SleepMode component is enabled and the sleep action
     * for [mode] is neither disabled nor read-only.
     */
    fun isSleepModeReady(mode: OperationMode): Boolean {
        // Both components are looked up by key in the same capability store that the temperature
        // rules use.
        val modeId = RoutineListState.Mode
        val sleepId = RoutineListState.SleepMode
        val store = temperatureRules.capabilities
        val definition = store.findAction(modeId, mode.name, sleepId)
        val raw = store.components[sleepId.key]
        // A component of another type is treated as absent, so sleep is never ready unless the
        // component is a BooleanCapability whose value is true.
        val component = if (raw is BooleanCapability) {
            raw
        } else {
            if (raw != null) {
                println("ClassCastException: Raw component is not of type " + BooleanCapability::class)
            }
            null
        }
        // A missing component, or one of the wrong type, counts as not enabled.
        val isEnabled = component?.value ?: false
        // A matching action that is disabled or read-only blocks sleep even when the SleepMode
        // component is enabled; with no matching action, the component value alone decides.
        if (definition != null && (definition.disabled == true || definition.access == "read")) {
            return false
        }
        return isEnabled
    }

    /** With no [unit], the mode is checked for both Celsius and Fahrenheit. */
    fun modeExclusion(mode: OperationMode, unit: TemperatureUnit?): Boolean {
        val rules = temperatureRules
        return if (unit == null) {
            // With no unit, a mode excluded under either unit counts as excluded; for example, a
            // mode excluded only in Fahrenheit still returns true.
            rules.isExcluded(mode, TemperatureUnit.Celsius) || rules.isExcluded(mode, TemperatureUnit.Fahrenheit)
        } else {
            rules.isExcluded(mode, unit)
        }
    }

    override fun formatReading(applianceType: ApplianceType, valueType: SensorType): String {
        // The converter is looked up on every call, so the unit follows the user's current
        // setting.
        val unitConverter: UnitConverter = SettingsScreens3.getKoin().get()
        return when (valueType) {
            SensorType.Temp -> {
                when {
                    // A Temp reading gets a key only when the derived state allows the user's
                    // current temperature unit; otherwise the key is empty.
                    derivedState.targetTemperatureC && unitConverter.getTemperatureUnit() == TemperatureUnit.Celsius ->
                        "ambientTemperatureC"
                    derivedState.targetTemperatureF && unitConverter.getTemperatureUnit() == TemperatureUnit.Fahrenheit ->
                        "ambientTemperatureF"
                    else -> ""
                }
            }
            SensorType.PM2_5 -> {
                "pm25"
            }
            SensorType.PM10 -> {
                "pm10"
            }
            SensorType.Humidity -> {
                "sensorHumidity"
            }
            else -> {
                // Other sensor types fall back to the enum's own name as the key.
                valueType.toString()
            }
        }
    }

    /**
     * A reading is valid when its sensor reports a Normal status; PM2.5 is always
     * valid on projects that flag it via [AcsType.alwaysShowsPm25].
     */
    override fun isSensorSupported(sensorType: SensorType): Boolean = isSensorValueValid(sensorType)

    fun isSensorValueValid(valueType: SensorType): Boolean {
        // Any sensor other than PM2.5, or PM2.5 on a project without alwaysShowsPm25, needs a
        // sensor with Normal status; a missing sensor also counts as invalid.
        if (!getAcProject().alwaysShowsPm25() || valueType != SensorType.PM2_5) {
            val sensor = sensorValues.findSensor(valueType)
            if (sensor?.status != SensorStatus.Normal) {
                return false
            }
        }
        return true
    }

    fun getActiveError(): ErrorItem? {
       // Only the first active error is returned; null when none is active.
       return errors.find { it.state == ErrorState.Active}
    }

    fun getTemperatureValue(): Int {
        // A missing Temp sensor or one without an int value reads as 0, which cannot be told apart
        // from a real reading of 0.
        return sensorValues.find { it.type == SensorType.Temp }?.intValue()?:0
    }

    // Returns the first Temp sensor, or null when there is none.
    fun getTemperatureSensor(): SensorValue? {
        return sensorValues.find { it.type == SensorType.Temp }
    }

    // Returns the first Humidity sensor, or null when there is none.
    fun getHumiditySensor(): SensorValue? {
        return sensorValues.find { it.type == SensorType.Humidity }
    }

    // Returns the first PM2.5 sensor, or null when there is none.
    fun getPm25Sensor(): SensorValue? {
        return sensorValues.find { it.type == SensorType.PM2_5 }
    }

    override fun getItems(): List<MaintenanceGuideContainer> {
        val acType = getAcProject()
        // The drain-instructions guide is offered only for these AC projects.
        val showGuide:Boolean = listOf(
            AcsType.Azul,
            AcsType.Telica,
            AcsType.Stromboli,
            AcsType.Cascade,
            AcsType.Spartan
        ).contains(acType)
        // Other projects, including an unknown variant, get no maintenance guides.
        if(!showGuide){
            return emptyList()
        }
        return listOf(
            MaintenanceGuideContainer(
                title = ResourceStrings.getString(StringKeys.of("DrainIntructions_Header")),
                action = CleaningHelpTopic.DrainInstructions
            )
        )
    }

    /** True when the LedLight capability component is present and enabled. */
    fun isLedLightOn(): Boolean {
        // A component missing or of another type makes this false.
        val raw = temperatureRules.capabilities.components[RoutineListState.LedLight.key]
        val component = if (raw is BooleanCapability) {
            raw
        } else {
            if (raw != null) {
                println("ClassCastException: Raw component is not of type " + BooleanCapability::class)
            }
            null
        }
        return component?.value ?: false
    }

    /** A setting value under the short `.a` name that the hand-compiled AC sheet reads. */
    class SettingHolder<out T>(val a: T)

    /**
     * Which optional sections the AC expanded sheet shows, under the short names it reads:
     * [q] the timer, [r] the sleep mode, [s] the status light, [t] eco/silent, [u] turbo.
     */
    class ExpandedSections(val q: Boolean, val r: Boolean, val s: Boolean, val t: Boolean, val u: Boolean)

    /** The sheet's sections: each shows when the appliance reports its setting. */
    val a: ExpandedSections
        get() = ExpandedSections(
            q = timerOptions.isNotEmpty(),
            r = sleep.setting != OnOffState.NOT_SET,
            s = statusLight != SessionModel2.NOT_SET,
            t = eco != OnOffState.NOT_SET,
            u = turbo != OnOffState.NOT_SET
        )

    /** The power state (the sheet's first tile). */
    val w0: SettingHolder<RequestModel> get() = SettingHolder(power)

    /** The mode setting with its options (the sheet's second tile). */
    val y0: SettingHolder<app.model.UpdateModel> get() = SettingHolder(app.model.UpdateModel(mode, modeOptions))

    /** The target temperature, none while the appliance reports no number. */
    val A0: SettingHolder<app.model.TemperatureValue?>
        get() = SettingHolder((targetTemperature.value as? Number)?.let { app.model.TemperatureValue(it.toDouble()) })

    val b1: EnableState get() = powerInteractionState
    val c1: EnableState get() = modeInteractionState
    val d1: EnableState get() = timerInteractionState
    val g1: EnableState get() = sleepInteractionState
    val i1: EnableState get() = statusLightInteractionState
    val k1: EnableState get() = ecoInteractionState
    val l1: EnableState get() = turboInteractionState

    /** Whether the appliance is off, as the timer section reads it (the timer then starts it). */
    val v0: wellbeing.ToggleSetting
        get() = when (power) {
            RequestModel.NotSet -> wellbeing.ToggleSetting.NotSet
            RequestModel.Off -> wellbeing.ToggleSetting.Off
            else -> wellbeing.ToggleSetting.On
        }

    /** The timer setting. */
    val J0: TimerSetting get() = timer

    /** The eco setting (the eco/silent section). */
    val O0: OnOffState get() = eco

    /** The turbo setting (the section after eco/silent). */
    val P0: OnOffState get() = turbo

    /** The sleep setting (the sleep section). */
    val E0: SleepSetting get() = sleep

    /** The status light. */
    val M0: SessionModel2 get() = statusLight

    /** The AC project. */
    fun i0(): AcsType = getAcProject()
}
