/*
 * Builds and refreshes an air conditioner model (WellbeingAc) from four kinds of input: a
 * capabilities map (withOrigin), a second model carrying newer values (withCharge), a backend
 * entity (withEntity) and a batch of metric messages (withLines). Each of these paths parses or
 * merges values field by field, usually keeping the current value when the incoming one is null or
 * a NOT_SET or None marker. Except where withEntity and withLines return early through
 * app.appliance32, each path ends in computeStateFlags, so the enable flags are recomputed from
 * the merged errors, state, power, timer and capabilities. The two schedule methods only replace
 * readings or per-period histories inside sensorValues. The class holds no mutable state; builder
 * and logger are shared by all calls.
 */
package app.ac

import acs.AcsType
import aircon.AcMode
import app.ac.state.AcPower
import app.state.AirQualityState
import app.ac.state.ApplianceErrorId
import app.ac.state.ApplianceErrorState
import aircon.DisplayLight
import app.ac.state.FanSpeed
import app.state.GalriRix
import app.state.FilterModel
import app.ac.state.OnOffValue
import app.state.OtaState
import app.ac.state.Pair3
import app.ac.state.PlatformState
import app.ac.state.SignalStrength
import app.ac.state.SleepState
import app.state.SoundVolume
import app.ac.state.StatusLight
import app.ac.state.TimerOption
import wellbeing.RunState as TimerState
import app.dalvolia.ClimateStateFactory
import app.api.TextKey
import L7.ApplianceEntity as ApplianceSource
import app.appliance.model.Appliance
import app.appliance.model.ApplianceFlag
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance.raw.RawApplianceSource
import app.capabilities.Capabilities
import app.capabilities.EcpCapabilitiesStepProgramOption as ComponentInfo
import app.capabilities2.CapabilityKey
import app.capabilities2.FlapOscillate as SwingState
import app.capabilities2.FlapPosition as VaneAngle
import app.capabilities2.WellbeingAc2 as WellbeingAc
import app.capabilities2.SwingPosition as WellbeingAcMode
import app.capabilities2.WellbeingAcOption
import app.codec.DefaultValues
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.galririx.AirDirectionNotes
import app.galririx.GalriRixRules
import app.math.Rounding
import app.observer.Observer
import app.payments.ops.PaymentOperations
import app.socket2.MetricsEntity
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.ui10.logInfo
import app.util.buildTimer
import app.util.hasError
import app.util.latestOf
import wellbeing2.WellbeingAcAlertEntity
import wellbeing2.WellbeingAcEntity2 as WellbeingAcEntity
import wellbeing2.WellbeingAcPropertiesEntity2 as WellbeingAcPropertiesEntity
import wellbeing2.WellbeingAcReported2 as WellbeingAcReported
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import wellbeing.MelroZa2 as MelroZa
import wellbeing.EnableState
import wellbeing.Period
import wellbeing.ScheduleEditor
import wellbeing.SensorReadingSource2 as SensorReadingSource
import wellbeing.SensorType
import wellbeing.WellbeingCapabilities
import wellbeing.fromCalneTec
import app.ac.buildAirDirection
import app.ac.buildAirDirectionNotes
import app.ac.buildModeOptions
import app.ac.buildFanSpeedOptions
import app.ac.resolveConnectionState
import app.ac.resolveSignalStrength
import app.ac.buildErrors
import app.ac.buildFanSpeed
import app.ac.buildSensorValues
import app.ac.buildModeSetting
import app.ac.buildFeatures

/**
 * Implements both PaymentOperations and ScheduleEditor over WellbeingAc models. The builder
 * instance supplies fan speed, sensor value, mode setting and feature construction, while static
 * helpers on ClimateStateFactory and GalriRixRules supply air direction, options, errors and rule
 * checks. Every method returns a new copy and leaves its inputs unmodified, apart from the
 * caller's own collections, which are only read.
 */
class AcFactory(
    val builder: ClimateStateFactory,
    galriRixRules: GalriRixRules,
    val logger: DatadogLogger,
) : PaymentOperations,
    ScheduleEditor {
    /**
     * Returns null for anything that is not a WellbeingAc. Otherwise it rebuilds the
     * capability-dependent parts (air direction, fan speed, notes, mode and fan options, timer,
     * timer options) and copies every other field from the incoming model unchanged.
     */
    override fun withOrigin(
        appliance: Appliance?,
        capabilities: Capabilities,
    ): Appliance? {
        // Declared as var because the Bogong branch below may swap in a rebuilt Capabilities, and
        // every later step must read the swapped map.
        var effectiveCapabilities = capabilities
        val ac = appliance as? WellbeingAc ?: return null
        // Bogong appliances report the LED light under the status light key
        if (ac.acProject() == AcsType.Bogong) {
            // Only the StatusLight entry is moved. If it is absent, the capabilities pass through
            // untouched even for Bogong appliances.
            val rawComponents = capabilities.components
            val statusLight = rawComponents[CapabilityKey.StatusLight.key]
            if (statusLight != null) {
                // Example: {StatusLight: X, Mode: Y} becomes {Mode: Y, LedLight: X}. Map plus lets
                // the right-hand pair win, so a LedLight entry that was already present is
                // replaced by the status light component.
                val withoutStatusLight =
                    rawComponents.filterKeys { it != CapabilityKey.StatusLight.key }
                effectiveCapabilities =
                    Capabilities(withoutStatusLight + (CapabilityKey.LedLight.key to statusLight))
            }
        }
        // These components feed both WellbeingCapabilities and the StartTime/StopTime lookup
        // further down, so the renamed key is seen consistently in both places.
        val components = effectiveCapabilities.components
        // A single WellbeingCapabilities instance is passed to every builder below and is also
        // stored on the returned copy, so all derived parts agree on the same capability set.
        val wellbeingCapabilities = WellbeingCapabilities(components)
        println("AcFactory.addCapabilitiesData")
        // 1) Air direction
        val project = ac.acProject()
        val modeStatus = ac.mode
        val currentAirDirection = ac.airDirection
        // The current vane values are turned into strings and passed back in, so the direction is
        // recomputed against the new capabilities without losing the positions that are already
        // known. A missing vane passes null.
        val airDirection =
            ClimateStateFactory.buildAirDirection(
                project,
                wellbeingCapabilities,
                modeStatus.current,
                currentAirDirection.vane1?.value?.toString(),
                currentAirDirection.vane?.value?.toString(),
                currentAirDirection.vaneHorizontal?.value?.toString(),
            )
        // 2) Fan speed
        val fanSpeedState = ac.fanSpeed
        // When the model has no fanSpeed, speed, onOff and level all reach the builder as null,
        // and the builder alone decides the result. The current errors are passed as well.
        val fanSpeed =
            builder.buildFanSpeed(
                ac.name,
                ac.acProject(),
                fanSpeedState?.speed,
                fanSpeedState?.onOff,
                fanSpeedState?.level,
                wellbeingCapabilities,
                ac.errors,
            )
        // 3) Notes and options
        val airDirectionNotes =
            ClimateStateFactory.buildAirDirectionNotes(
                ac.airDirectionNotes,
                null,
                null,
                wellbeingCapabilities,
                ac.autoSwing,
                ac.horizontalSwing,
                modeStatus.current,
                ac.acProject(),
            )
        // The model name comes from calneTec and may be null when calneTec itself is null.
        val modeOptions =
            ClimateStateFactory.buildModeOptions(
                wellbeingCapabilities,
                ac.calneTec?.modelName,
                fanSpeedState?.enabled,
            )
        // The fan speed options builder takes a whole model, so it gets a copy that already
        // carries the new capabilities. ac itself still holds the old ones. Mode and turbo are
        // passed as null here, whereas withCharge and withLines pass real values.
        val fanSpeedOptions =
            ClimateStateFactory.buildFanSpeedOptions(
                ac.copy(capabilities = wellbeingCapabilities),
                null,
                null,
            )
        val timer = ac.timer
        // The timer is rebuilt from its own stored start and stop values and timestamps, with only
        // the capabilities changed.
        val newTimer =
            buildTimer(
                timer.startTimeUpdatedAt,
                timer.stopTimeUpdatedAt,
                timer.startTime,
                timer.stopTime,
                wellbeingCapabilities,
            )
        // 4) Timer options from the StartTime component, falling back to StopTime
        val invalidTimes = listOf("0", "INVALID_OR_NOT_SET_TIME")
        // A present component of the wrong type is logged and then treated exactly like a missing
        // one, so it can still trigger the StopTime fallback below.
        val startTimeRaw = components[CapabilityKey.StartTime.key]
        var timeComponent: ComponentInfo? =
            when (startTimeRaw) {
                is ComponentInfo -> startTimeRaw
                null -> null
                else -> {
                    println("ClassCastException: Raw component is not of type ${ComponentInfo::class}")
                    null
                }
            }
        // Stays empty when neither StartTime nor StopTime yields a usable component, so the copy
        // below then clears any timer options the model had.
        var timerOptions: List<TimerOption> = emptyList()
        // StopTime is consulted only when StartTime gave nothing usable. When both exist,
        // StartTime always wins.
        if (timeComponent == null) {
            val stopTimeRaw = components[CapabilityKey.StopTime.key]
            timeComponent =
                if (stopTimeRaw is ComponentInfo) {
                    stopTimeRaw
                } else {
                    if (stopTimeRaw != null) {
                        println("ClassCastException: Raw component is not of type ${ComponentInfo::class}")
                    }
                    null
                }
        }
        if (timeComponent != null) {
            // Drops the "0" key and the not-set key from the value map. The result is null when
            // the component has no values map at all.
            val values = timeComponent.values?.filterKeys { it !in invalidTimes }
            val min = timeComponent.min
            val max = timeComponent.max
            val step = timeComponent.step
            // Generates the list from the range only when no usable value keys remain and min, max
            // and step are all present. Example: min 0, max 7200, step 1800 gives 0, 1800, 3600,
            // 5400, 7200. The filter removes 0, because only "0" parses as an Int, leaving 1800 to
            // 7200. Kotlin's step throws IllegalArgumentException for a step of zero or less.
            val seconds: List<Int>? =
                if (values.isNullOrEmpty() && min != null && max != null && step != null) {
                    (min..max step step).toList().filter { second ->
                        second !in invalidTimes.mapNotNull { it.toIntOrNull() }
                    }
                } else {
                    // Keys that do not parse as Int are dropped. Example: "1800", "3600", "abc"
                    // gives [1800, 3600]. With null values and an incomplete range this yields
                    // null, which ends as an empty option list.
                    values?.keys?.mapNotNull { it.toIntOrNull() }
                }
            // Sorted ascending and read as seconds. Example: 1800 becomes a 30 minute TimerOption.
            timerOptions =
                (seconds?.sortedBy { it } ?: emptyList())
                    .map { it.toDuration(DurationUnit.SECONDS) }
                    .map { TimerOption(it) }
        }
        // Sent through computeStateFlags so that the enable flags reflect the new capabilities,
        // for example whether StartTime or StopTime is supported.
        return computeStateFlags(
            ac.copy(
                modeOptions = modeOptions,
                fanSpeedOptions = fanSpeedOptions,
                timer = newTimer,
                timerOptions = timerOptions,
                fanSpeed = fanSpeed,
                capabilities = wellbeingCapabilities,
                airDirection = airDirection,
                airDirectionNotes = airDirectionNotes,
            ),
        )
    }

    /**
     * Merges a newer model (source) into the one held now (current). Returns null when current is
     * not a WellbeingAc, and returns current untouched, without recomputed flags, when source is
     * not one. Most fields take the source value only when it is non-null and set; otherwise the
     * current value stays.
     */
    override fun withCharge(
        current: Appliance,
        source: Appliance,
    ): Appliance? {
        val currentAc = current as? WellbeingAc ?: return null
        val sourceAc = source as? WellbeingAc ?: return currentAc
        println("AcFactory.updateAcFromModel")
        // 1) Capabilities & connection
        val created = latestOf(currentAc.created, sourceAc.created)
        // mergeWith combines the two connection states.
        val connectionState = currentAc.connectionState.mergeWith(sourceAc.connectionState)
        // An empty source capability map counts as "not received", so the known capabilities are
        // kept rather than wiped.
        var capabilities = sourceAc.capabilities
        if (capabilities.components.isEmpty()) {
            capabilities = currentAc.capabilities
        }

        // Missing capabilities error follows whether any capabilities are known
        val updatedErrors =
            sourceAc.errors.map { error ->
                if (error.id == ApplianceErrorId.CapabilitiesMissing) {
                    // Only the CapabilitiesMissing entry is changed: it becomes Active exactly
                    // when the chosen capabilities are empty. Every other source error passes
                    // through unchanged.
                    error.copy(
                        state =
                            if (capabilities.components.isEmpty()) {
                                ApplianceErrorState.Active
                            } else {
                                ApplianceErrorState.InActive
                            },
                    )
                } else {
                    error
                }
            }
        // If the source carries no errors at all, the current list is kept as it is, and its
        // CapabilitiesMissing state is not re-derived.
        val errors = if (updatedErrors.isEmpty()) currentAc.errors else updatedErrors
        // The list can hold InActive entries, so hasErrors counts only the Active ones.
        val hasErrors = errors.any { it.state == ApplianceErrorState.Active }

        // 2) Mode and air direction
        val mode = currentAc.mode.mergeWith(sourceAc.mode, AcMode.NOT_SET)
        // The project is read from current, not from source.
        val project = currentAc.acProject()
        val currentMode = mode.current
        val sourceAirDirection = sourceAc.airDirection
        // Air direction is built against currentAc.capabilities with the merged mode and the
        // source vanes. The notes and fan options further down use the merged capabilities
        // instead.
        val airDirection =
            ClimateStateFactory.buildAirDirection(
                project,
                currentAc.capabilities,
                currentMode,
                sourceAirDirection.vane1?.value?.toString(),
                sourceAirDirection.vane?.value?.toString(),
                sourceAirDirection.vaneHorizontal?.value?.toString(),
            )
        // A null source value keeps the current connectivity status.
        val connectivityStatus = sourceAc.connectivityStatus ?: currentAc.connectivityStatus
        val sourceOtaState = sourceAc.otaState
        // OtaState.None counts as "no report", so a None from source never overwrites a known OTA
        // state.
        val otaState =
            if (sourceOtaState == null || sourceOtaState == OtaState.None) currentAc.otaState else sourceOtaState

        // 3) Power
        val maintenanceMode =
            currentAc.maintenanceMode.mergeWith(
                if (currentAc.acProject().supportsMaintenanceMode()) sourceAc.maintenanceMode else null,
            )
        // Maintenance mode forces power to On whatever the source says. Otherwise a null or NotSet
        // source power keeps the current power.
        val power =
            if (maintenanceMode.isOn()) {
                AcPower.On
            } else {
                val sourcePower = sourceAc.power
                if (sourcePower != null && sourcePower != AcPower.NotSet) sourcePower else currentAc.power
            }

        // 4) Sensor values
        val autoSwing = currentAc.autoSwing.mergeWith(sourceAc.autoSwing)
        // A single source temperature fills both slots of the pair, each rounded by
        // Rounding.round.
        val temperatureValue = sourceAc.temperatureValue()?.value
        val temperatures =
            Pair3(
                temperatureValue?.let { Rounding.round(it) },
                temperatureValue?.let { Rounding.round(it) },
            )
        // Humidity is never supplied on this path; both slots are null.
        val humidities = Pair3(null, null)
        val pm25 = sourceAc.pm25Value()?.value
        // PM10 is read straight from sensorValues by type, while the other readings use helper
        // accessors.
        val pm10 = sourceAc.sensorValues.firstOrNull { it.type == SensorType.PM10 }?.value
        val co2 = sourceAc.co2Value()?.value
        val readingSource = sourceAc.readingSource()
        sourceAc.lampState()
        // The current sensor list is the base, and merged errors and power are passed along with
        // the new readings.
        val sensorValues =
            builder.buildSensorValues(
                currentAc.sensorValues,
                errors,
                temperatures,
                humidities,
                pm25,
                pm10,
                co2,
                power,
                sourceAc.applianceType,
                readingSource,
            )

        // 5) Air direction notes
        val horizontalSwing = currentAc.horizontalSwing.mergeWith(sourceAc.horizontalSwing)
        val sourceNotes = sourceAc.airDirectionNotes
        val angle = sourceNotes.angle
        // Three outcomes: null when source has no selected option, "ON" when the selected option's
        // value is a WellbeingAcMode, and "OFF" for any other selection.
        val swingRaw =
            if (sourceNotes.selectedOption() == null) {
                null
            } else {
                if (sourceNotes.selectedOption()?.value is WellbeingAcMode) "ON" else "OFF"
            }
        // Starts from the current notes and applies the source angle and swing string, using the
        // merged capabilities, swing flags and mode.
        val airDirectionNotes =
            ClimateStateFactory.buildAirDirectionNotes(
                currentAc.airDirectionNotes,
                angle,
                swingRaw,
                capabilities,
                autoSwing,
                horizontalSwing,
                currentMode,
                currentAc.acProject(),
            )
        // Turbo is merged before the fan speed options are built below, because that builder takes
        // it.
        val turboMode = currentAc.turboMode.mergeWith(sourceAc.turboMode)

        // 6) Appliance state and signal
        val state =
            ClimateStateFactory.resolveConnectionState(
                currentAc.state,
                connectionState,
                currentMode,
                hasErrors,
                connectivityStatus,
                created,
                otaState,
            )
        // A null source network status keeps the current one.
        val networkStatus = sourceAc.networkStatus ?: currentAc.networkStatus
        val sourceSignal = sourceAc.signalStrength
        // A null or None source signal keeps the current strength, and the result is then resolved
        // against the merged connection state.
        val signalStrength =
            ClimateStateFactory.resolveSignalStrength(
                connectionState,
                if (sourceSignal != null && sourceSignal != SignalStrength.None) sourceSignal else currentAc.signalStrength,
            )
        // Merged with GalriRix.NOT_SET passed as the second argument, as withLines also does for
        // this field.
        val galriRix = currentAc.galriRix.mergeWith(sourceAc.galriRix, GalriRix.NOT_SET)
        // Uses a copy carrying the merged capabilities, together with the merged mode and turbo,
        // so the options match the values stored in the copy below.
        val fanSpeedOptions =
            ClimateStateFactory.buildFanSpeedOptions(
                currentAc.copy(capabilities = capabilities),
                currentMode,
                turboMode,
            )
        // Merged with null as the second argument, unlike withLines, which passes an empty Pair3.
        val temperatureRange = currentAc.temperatureRange.mergeWith(sourceAc.temperatureRange, null)
        val sourceFilter = sourceAc.filter
        // A null or NotSet source filter keeps the current filter.
        val filter =
            if (sourceFilter != null && sourceFilter != FilterModel.NotSet) sourceFilter else currentAc.filter
        val timer = currentAc.timer.mergeWith(sourceAc.timer)
        val sleep = currentAc.sleep.mergeWith(sourceAc.sleep)
        val sourceModeSetting = sourceAc.modeSetting
        // A source mode setting replaces the current one only when its value reports isSet.
        val modeSetting =
            if (sourceModeSetting != null && sourceModeSetting.value.isSet()) {
                sourceModeSetting
            } else {
                currentAc.modeSetting
            }
        val currentFanSpeed = currentAc.fanSpeed
        // Fan speed is only ever refreshed, never introduced. If the current model has none, the
        // result stays null even when source has one. Otherwise source wins only when its speed
        // isSet.
        val fanSpeed =
            if (currentFanSpeed != null) {
                val sourceFanSpeed = sourceAc.fanSpeed
                if (sourceFanSpeed != null && sourceFanSpeed.speed.isSet()) sourceFanSpeed else currentFanSpeed
            } else {
                null
            }
        val currentFeatures = currentAc.features
        // Same rule as fan speed: features stay null if the current model has none, and an empty
        // source item list never replaces the current features.
        val features =
            if (currentFeatures != null) {
                val sourceFeatures = sourceAc.features
                if (sourceFeatures != null && sourceFeatures.items.isNotEmpty()) sourceFeatures else currentFeatures
            } else {
                null
            }

        // 7) Lights, self dry and other switches
        val maintenanceIndicator = currentAc.maintenanceIndicator.mergeWith(sourceAc.maintenanceIndicator)
        val sourceStatusLight = sourceAc.statusLight
        // A null or NOT_SET source status light keeps the current value. The same keep-if-unset
        // rule is used below for air quality, display light and sound volume.
        val statusLight =
            if (sourceStatusLight != null && sourceStatusLight != StatusLight.NOT_SET) {
                sourceStatusLight
            } else {
                currentAc.statusLight
            }
        // The on/off switches below are combined with mergeWith rather than with an explicit
        // NOT_SET check.
        val statusLightOnOff = currentAc.statusLightOnOff.mergeWith(sourceAc.statusLightOnOff)
        val ionizer = currentAc.ionizer.mergeWith(sourceAc.ionizer)
        val uvLight = currentAc.uvLight.mergeWith(sourceAc.uvLight)
        val selfDry = currentAc.selfDry.mergeWith(sourceAc.selfDry)
        val sourceAirQuality = sourceAc.airQuality
        val airQuality =
            if (sourceAirQuality != null && sourceAirQuality != AirQualityState.NotSet) {
                sourceAirQuality
            } else {
                currentAc.airQuality
            }
        val sourceDisplayLight = sourceAc.displayLight
        val displayLight =
            if (sourceDisplayLight != null && sourceDisplayLight != DisplayLight.NOT_SET) {
                sourceDisplayLight
            } else {
                currentAc.displayLight
            }
        val sourceSoundVolume = sourceAc.soundVolume
        val soundVolume =
            if (sourceSoundVolume != null && sourceSoundVolume != SoundVolume.NOT_SET) {
                sourceSoundVolume
            } else {
                currentAc.soundVolume
            }

        // name and isPending are taken from source with no fallback, unlike the other fields.
        return computeStateFlags(
            currentAc.copy(
                name = sourceAc.name,
                created = created,
                connectionState = connectionState,
                isPending = sourceAc.isPending,
                state = state,
                errors = errors,
                hasErrors = hasErrors,
                connectivityStatus = connectivityStatus,
                networkStatus = networkStatus,
                signalStrength = signalStrength,
                power = power,
                mode = mode,
                galriRix = galriRix,
                fanSpeedOptions = fanSpeedOptions,
                temperatureRange = temperatureRange,
                filter = filter,
                timer = timer,
                sleep = sleep,
                modeSetting = modeSetting,
                fanSpeed = fanSpeed,
                features = features,
                sensorValues = sensorValues,
                capabilities = capabilities,
                otaState = otaState,
                maintenanceIndicator = maintenanceIndicator,
                statusLight = statusLight,
                statusLightOnOff = statusLightOnOff,
                turboMode = turboMode,
                ionizer = ionizer,
                uvLight = uvLight,
                maintenanceMode = maintenanceMode,
                selfDry = selfDry,
                airQuality = airQuality,
                soundVolume = soundVolume,
                autoSwing = autoSwing,
                horizontalSwing = horizontalSwing,
                displayLight = displayLight,
                airDirection = airDirection,
                airDirectionNotes = airDirectionNotes,
            ),
        )
    }

    /**
     * Replaces the reading of the sensor whose type matches valueType. Example: value 42 is stored
     * as 42.0f. Returns the model unchanged when no sensor of that type exists, and null when the
     * appliance is not a WellbeingAc. Flags are not recomputed on this path.
     */
    override fun updateSchedule(
        appliance: Appliance?,
        valueType: SensorType,
        value: Int,
    ): Appliance? {
        val ac = appliance as? WellbeingAc ?: return null
        val sensorValues = ac.sensorValues
        // Only the first match is copied, but the map below replaces every entry of that type with
        // this same copy.
        val sensorValue = sensorValues.firstOrNull { it.type == valueType } ?: return ac
        val updated = sensorValue.copy(value = value.toFloat())
        val newValues = sensorValues.map { if (it.type == valueType) updated else it }
        return ac.copy(sensorValues = newValues)
    }

    /**
     * Replaces the indoor and outdoor history for one Period on the matching sensor, keeping the
     * histories stored for other periods. Returns null for non-WellbeingAc input and the model
     * unchanged when no sensor has valueType.
     */
    override fun updateScheduleRange(
        appliance: Appliance?,
        indoorValues: List<*>,
        outdoorValues: List<*>,
        valueType: SensorType,
        period: Period,
    ): Appliance? {
        val ac = appliance as? WellbeingAc ?: return null
        val sensorValue = ac.sensorValues.firstOrNull { it.type == valueType } ?: return ac
        // The same list as ac.sensorValues, reached through a second cast.
        val sensorValues = (appliance as WellbeingAc).sensorValues
        // New HashMaps receive the existing entries, so the maps held by the original sensor value
        // are never written to.
        val indoorHistory = HashMap<Period, List<Float>>()
        indoorHistory.putAll(sensorValue.indoorValues)
        // filterIsInstance keeps only Float elements. Example: [1.5f, "x", 2] becomes [1.5f],
        // because 2 is an Int. An empty or fully filtered list stores an empty history for the
        // period; the key is not removed.
        indoorHistory[period] = indoorValues.filterIsInstance<Float>()
        val outdoorHistory = HashMap<Period, List<Float>>()
        outdoorHistory.putAll(sensorValue.outdoorValues)
        outdoorHistory[period] = outdoorValues.filterIsInstance<Float>()
        val updated = sensorValue.copy(indoorValues = indoorHistory, outdoorValues = outdoorHistory)
        val newValues = sensorValues.map { if (it.type == valueType) updated else it }
        return ac.copy(sensorValues = newValues)
    }

    override fun withEntity(
        source: ApplianceSource,
        calneTec: CalneTec?,
        observer: Observer?,
    ): Appliance? {
        // The list's air conditioner entity (wellbeing2.WellbeingAcEntity) is built as this version's model.
        (source as? wellbeing2.WellbeingAcEntity)?.let { return app.appliance32.acFromEntity(it, calneTec) }
        // A raw source is turned into an entity with only seven values read from the
        // "airConditioner" section. The as-casts throw ClassCastException if a stored value has
        // another type. Example: targetTemperature 24L becomes 24.0f, and a sleepMode of true
        // becomes the string "true". Any other source type yields null, and so a null result.
        val entity: WellbeingAcEntity? =
            when (source) {
                is RawApplianceSource -> {
                    val applianceState = source.getValue("airConditioner", "applianceState") as String?
                    val mode = source.getValue("airConditioner", "mode") as String?
                    val targetTemperature = source.getValue("airConditioner", "targetTemperature") as Long?
                    val fanMode = source.getValue("airConditioner", "fanMode") as String?
                    val startTime = source.getValue("airConditioner", "startTime") as Long?
                    val stopTime = source.getValue("airConditioner", "stopTime") as Long?
                    val sleepMode = source.getValue("airConditioner", "sleepMode") as Boolean?
                    val reported =
                        WellbeingAcReported(
                            applianceState = applianceState,
                            mode = mode,
                            temperatureUnit = "CELCIUS",
                            targetTemperatureC = targetTemperature?.toFloat(),
                            galriRix = fanMode,
                            startTime = startTime,
                            stopTime = stopTime,
                            sleep = sleepMode?.toString(),
                        )
                    // The entity is built positionally from the raw source's identifiers, data and
                    // connection state, with the reported values wrapped in a properties entity.
                    WellbeingAcEntity(
                        source.deviceId,
                        source.applianceId,
                        source.applianceData,
                        WellbeingAcPropertiesEntity(reported),
                        source.connectionState,
                    )
                }

                is WellbeingAcEntity -> source
                else -> null
            }
        // Returns null when there is no entity or no id, and also when the appliance data or its
        // name is missing. The later fallback of name to "" is therefore not reached.
        val id = entity?.id ?: return null
        val applianceData = entity.applianceData
        if (applianceData?.name == null) return null
        println("AcFactory.createAcFromBackendData")
        // A new model starts with empty capabilities, so every builder below that takes
        // capabilities sees none.
        val capabilities = WellbeingCapabilities(emptyMap())
        val reported = entity.properties?.reported
        // The project comes from the model name in calneTec, so a null calneTec gives
        // whatever fromString returns for null.
        val project = AcsType.fromString(calneTec?.modelName)
        // The reported maintenance value is used only when the project supports maintenance mode
        // and something was reported; otherwise fromString receives null.
        val maintenanceMode =
            OnOffValue.fromString(
                if (project.supportsMaintenanceMode() && reported != null) reported.maintenanceMode else null,
            )
        // Every later parse follows the same pattern: a null reported block or field is handed to
        // fromString as null.
        val power = AcPower.fromString(reported?.applianceState)
        val applianceType = ApplianceType.fromString(applianceData.type)
        val name = applianceData.name ?: ""
        val connectionState = ConnectionState.fromString(entity.connectionState)
        // Errors are derived from the reported alerts, the connection state, the power, the
        // project and the calneTec support flag, which is null when calneTec is null.
        val errors =
            ClimateStateFactory.buildErrors(
                reported?.alerts,
                connectionState,
                power,
                project,
                calneTec?.supportFlag,
            )
        // Only Active errors count for hasErrors.
        val hasErrors = errors.any { it.state == ApplianceErrorState.Active }
        val acMode = AcMode.fromString(reported?.mode)
        // Both positions of the MelroZa hold the same parsed value at creation. galriRix and
        // temperatureRange below follow the same pattern.
        val mode = MelroZa(acMode, acMode)
        val signalStrength =
            ClimateStateFactory.resolveSignalStrength(
                connectionState,
                SignalStrength.fromString(reported?.networkInterface?.signalStrength),
            )
        val createdRaw = applianceData.created
        // A missing created value is logged with the entity id, then replaced by
        // DefaultValues.defaultInstant so creation still proceeds.
        if (createdRaw == null) {
            logger.logInfo("AcFactory. applianceData.created is null for " + entity.id, FeatureArea.Wellbeing)
        }
        val created = createdRaw ?: DefaultValues.defaultInstant
        val otaState = OtaState.fromString(reported?.networkInterface?.otaState)
        // There is no previous state on this path, so resolution starts from
        // PlatformState.Unknown. The connectivity status prefers the top-level reported field and
        // falls back to the network interface field.
        val state =
            ClimateStateFactory.resolveConnectionState(
                PlatformState.Unknown,
                connectionState,
                acMode,
                hasErrors,
                reported?.connectivityStatus ?: reported?.networkInterface?.connectivityStatus,
                created,
                otaState,
            )
        // Timer timestamps come from the entity metadata, not from reported, and are null when
        // metadata is absent.
        val startTimeUpdatedAt = entity.metadata()?.startTime?.timestamp
        val stopTimeUpdatedAt = entity.metadata()?.stopTime?.timestamp
        val timer =
            buildTimer(
                startTimeUpdatedAt,
                stopTimeUpdatedAt,
                reported?.startTime,
                reported?.stopTime,
                capabilities,
            )
        // The parsed fan speed, together with the reported on/off and level, goes to the builder
        // along with the name, project, empty capabilities and errors.
        val fanSpeedValue = FanSpeed.fromString(reported?.fanSpeed)
        val fanSpeed =
            builder.buildFanSpeed(
                name,
                project,
                fanSpeedValue,
                OnOffValue.fromString(reported?.fanSpeedOnOff),
                reported?.fanSpeedLevel,
                capabilities,
                errors,
            )
        val ambientTemperatureC = reported?.ambientTemperatureC
        val ambientTemperatureF = reported?.ambientTemperatureF
        // Celsius and Fahrenheit are rounded separately, and either one may be null.
        val temperatures =
            Pair3(
                ambientTemperatureC?.let { Rounding.round(it) },
                ambientTemperatureF?.let { Rounding.round(it) },
            )
        val humidities = Pair3(null, null)
        // The newer pm25 field wins, and pm25Legacy is used only when it is null.
        val pm25 = reported?.pm25 ?: reported?.pm25Legacy
        val pm10 = reported?.pm10
        val co2 = reported?.co2?.toFloat()
        val sensorValues =
            builder.buildSensorValues(
                emptyList(),
                errors,
                temperatures,
                humidities,
                pm25,
                pm10,
                co2,
                power,
                applianceType,
                SensorReadingSource.fromCalneTec(calneTec),
            )
        // Raw vane strings from reported are used as-is, with the empty capabilities.
        val airDirection =
            ClimateStateFactory.buildAirDirection(
                project,
                capabilities,
                acMode,
                reported?.vane1,
                reported?.vane,
                reported?.vaneHorizontal,
            )
        val autoSwing = OnOffValue.fromString(reported?.autoSwing)
        val horizontalSwing = OnOffValue.fromString(reported?.horizontalSwing)
        // Every VaneAngle except NOT_SET and ZERO is offered as an angle.
        val angles = VaneAngle.values().filter { it != VaneAngle.NOT_SET && it != VaneAngle.ZERO }
        // Mode choices depend on the project: Emmanuelle gets all modes except SINGLE, Daiane gets
        // only SINGLE, and every other project gets none.
        val modes =
            when (project) {
                AcsType.Emmanuelle -> WellbeingAcMode.values().toList().filter { it != WellbeingAcMode.SINGLE }
                AcsType.Daiane -> listOf(WellbeingAcMode.SINGLE)
                else -> emptyList()
            }
        // Options are offered only for Emmanuelle.
        val options =
            if (project == AcsType.Emmanuelle) WellbeingAcOption.values().toList() else emptyList()
        // A fresh notes object with these lists is the base, and the reported angle and swing
        // string are then applied to it.
        val airDirectionNotes =
            ClimateStateFactory.buildAirDirectionNotes(
                AirDirectionNotes(angles, modes, null, SwingState.NOT_SET, options, true, null),
                reported?.airDirectionAngle,
                reported?.airDirectionSwing,
                capabilities,
                autoSwing,
                horizontalSwing,
                mode.current,
                project,
            )
        val selfDry = OnOffValue.fromString(reported?.selfDry)
        // Connectivity and network status each prefer the top-level reported field and fall back
        // to the network interface.
        val connectivityStatus = reported?.connectivityStatus ?: reported?.networkInterface?.connectivityStatus
        val networkStatus = reported?.networkStatus ?: reported?.networkInterface?.networkStatus
        val galriRixValue = GalriRix.fromString(reported?.galriRix)
        val galriRix = MelroZa(galriRixValue, galriRixValue)
        val targetTemperatureC = reported?.targetTemperatureC
        val targetTemperatureF = reported?.targetTemperatureF
        val targetTemperature =
            Pair3(
                targetTemperatureC?.let { Rounding.round(it) },
                targetTemperatureF?.let { Rounding.round(it) },
            )
        val temperatureRange = MelroZa(targetTemperature, targetTemperature)
        // fromBoolean receives null when no filter value was reported.
        val filter = FilterModel.fromBoolean(reported?.filter)
        val sleepRaw = reported?.sleep
        val sleepUpdatedAt = entity.metadata()?.sleep?.timestamp
        // Sleep uses the reported value, its metadata timestamp and a fixed duration of 8 hours.
        val sleep =
            SleepState(
                OnOffValue.fromString(sleepRaw),
                sleepUpdatedAt,
                8.toDuration(DurationUnit.HOURS),
            )
        val modeSetting = builder.buildModeSetting(name, project, reported?.modeSetting, errors)
        val features = builder.buildFeatures(calneTec)
        val maintenanceIndicator = OnOffValue.fromString(reported?.maintenanceMode)
        // One reported light value feeds statusLight, statusLightOnOff and displayLight, each
        // parsed by its own fromString.
        val statusLight = StatusLight.fromString(reported?.light)
        val statusLightOnOff = OnOffValue.fromString(reported?.light)
        val turboMode = OnOffValue.fromString(reported?.turboMode)
        val ionizer = OnOffValue.fromString(reported?.ionizer)
        // EmmanuelleSEA reads its UV light from uvLightSea; every other project reads uvLight.
        val uvLight =
            OnOffValue.fromString(
                if (project == AcsType.EmmanuelleSEA) reported?.uvLightSea else reported?.uvLight,
            )
        val airQuality = AirQualityState.fromString(reported?.airQuality)
        // The sound volume parse also depends on the project.
        val soundVolume = SoundVolume.fromValue(reported?.soundVolume, project)
        val displayLight = DisplayLight.fromString(reported?.light)
        // Every trailing EnableState argument starts as Disabled, and computeStateFlags then
        // overwrites the enable fields it computes.
        val disabled = EnableState.Disabled
        // The constructor is called positionally, so the argument order must match WellbeingAc's
        // parameter order exactly, including the empty lists, false and null placed between
        // fields.
        return computeStateFlags(
            WellbeingAc(
                id,
                name,
                applianceType,
                created,
                calneTec,
                connectionState,
                false,
                null,
                state,
                errors,
                hasErrors,
                connectivityStatus,
                networkStatus,
                signalStrength,
                power,
                mode,
                emptyList(),
                galriRix,
                emptyList(),
                temperatureRange,
                filter,
                timer,
                emptyList(),
                sleep,
                modeSetting,
                fanSpeed,
                features,
                sensorValues,
                capabilities,
                otaState,
                maintenanceIndicator,
                statusLight,
                statusLightOnOff,
                turboMode,
                ionizer,
                uvLight,
                maintenanceMode,
                selfDry,
                airQuality,
                soundVolume,
                autoSwing,
                horizontalSwing,
                displayLight,
                airDirection,
                airDirectionNotes,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
                disabled,
            ),
        )
    }

    /**
     * Applies a batch of metric messages to the current model. Messages are first reduced to raw
     * per-key values, then merged one field at a time, keeping the current value wherever the
     * batch said nothing.
     */
    override fun withLines(
        current: Appliance,
        messages: ArrayList<*>,
        observer: Observer?,
    ): Appliance? {
        (current as? app.capabilities2.WellbeingAc)?.let { return app.appliance32.acWithMetrics(it, messages) }
        // Returns null when current is not a WellbeingAc.
        val ac = current as? WellbeingAc ?: return null
        // None marks "not received in this batch". Signal strength and OTA state are replaced only
        // when a message moves them off None.
        var signalStrength: SignalStrength = SignalStrength.None
        var otaState: OtaState = OtaState.None
        // Messages carrying this value are skipped
        val filteredMessages =
            messages.filterIsInstance<MetricsEntity>().filter { it.value != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" }
        var connectionStateRaw: ConnectionState? = null
        var connectivityStatusRaw: String? = null
        var networkStatusRaw: String? = null
        // No message key updates this value
        val maintenanceModeRaw: String? = null
        var powerRaw: String? = null
        var alerts: List<WellbeingAcAlertEntity>? = null
        var modeRaw: String? = null
        var galriRixRaw: String? = null
        var targetTemperatureC: Float? = null
        var targetTemperatureF: Float? = null
        var autoSwingRaw: String? = null
        var fanSpeedOnOffRaw: String? = null
        var fanSpeedRaw: String? = null
        var fanSpeedLevel: Int? = null
        var ambientTemperatureC: Float? = null
        var ambientTemperatureF: Float? = null
        var pm25Raw: Float? = null
        var pm25LegacyRaw: Float? = null
        var co2Raw: Int? = null
        var pm10Raw: Float? = null
        var vane1Raw: String? = null
        var vaneRaw: String? = null
        var vaneHorizontalRaw: String? = null
        var horizontalSwingRaw: String? = null
        var airDirectionAngle: Int? = null
        var airDirectionSwingRaw: String? = null
        var turboRaw: String? = null
        var filterRaw: Boolean? = null
        var sleepRaw: String? = null
        var lightRaw: String? = null
        var ionizerRaw: String? = null
        var airQualityRaw: String? = null
        var selfDryRaw: String? = null
        var uvLightSeaRaw: String? = null
        var uvLightRaw: String? = null
        var startTime: Long? = null
        var stopTime: Long? = null
        var modeSettingRaw: String? = null
        var soundVolumeRaw: Int? = null
        var startTimeUpdatedAt: DateTimeValue? = null
        var stopTimeUpdatedAt: DateTimeValue? = null
        var sleepUpdatedAt: DateTimeValue? = null

        // Collect the raw values of the messages by key
        for (message in filteredMessages) {
            // Keys that TextKey cannot parse are skipped. The branches below match on TextKey's
            // ordinal, so adding or reordering TextKey entries changes which variable each key
            // fills.
            val key = TextKey.fromString(message.key) ?: continue
            try {
                val value = message.value
                val updatedAt = message.updatedAt
                // Each branch simply assigns, so when a batch holds the same key twice the later
                // message wins. Example: power "ON" then "OFF" leaves powerRaw as "OFF".
                when (key.ordinal) {
                    0 -> connectionStateRaw = ConnectionState.fromString(value)
                    // Two different keys feed the same variable here, and again on the next line.
                    52, 59 -> connectivityStatusRaw = value
                    53, 60 -> networkStatusRaw = value
                    61 -> powerRaw = value
                    62 -> modeRaw = value
                    // Numeric fields use the OrNull parsers, so a non-numeric value leaves the
                    // variable null, the same as if no message had arrived.
                    63 -> ambientTemperatureC = value.toFloatOrNull()
                    64 -> ambientTemperatureF = value.toFloatOrNull()
                    65 -> targetTemperatureC = value.toFloatOrNull()
                    66 -> targetTemperatureF = value.toFloatOrNull()
                    67 -> galriRixRaw = value
                    68 -> signalStrength = SignalStrength.fromString(value)
                    // Lower-cased before the strict parse. Example: "TRUE" gives true, while "yes"
                    // gives null.
                    71 -> filterRaw = value.lowercase(Locale.ROOT).toBooleanStrictOrNull()
                    72 -> vane1Raw = value
                    73 -> vaneRaw = value
                    74 -> vaneHorizontalRaw = value
                    // Start and stop times also record the message's updatedAt, which buildTimer
                    // receives below.
                    69 -> {
                        startTime = value.toLongOrNull()
                        startTimeUpdatedAt = updatedAt
                    }

                    70 -> {
                        stopTime = value.toLongOrNull()
                        stopTimeUpdatedAt = updatedAt
                    }

                    75 -> {
                        sleepUpdatedAt = updatedAt
                        sleepRaw = value
                    }

                    // A new lenient Json instance is made per alert message. Malformed JSON throws
                    // into the catch below, and alerts keeps whatever an earlier message set.
                    77 -> {
                        val json = Json { ignoreUnknownKeys = true }
                        alerts = json.decodeFromString(ListSerializer(WellbeingAcAlertEntity.serializer()), value)
                    }

                    78 -> otaState = OtaState.fromString(value)
                    // This key is recognised but deliberately changes nothing.
                    81 -> {}
                    54 -> lightRaw = value
                    82 -> turboRaw = value
                    83 -> ionizerRaw = value
                    84 -> uvLightRaw = value
                    85 -> uvLightSeaRaw = value
                    86 -> selfDryRaw = value
                    56 -> fanSpeedRaw = value
                    58 -> fanSpeedLevel = value.toIntOrNull()
                    55 -> modeSettingRaw = value
                    57 -> fanSpeedOnOffRaw = value
                    // Two keys write the legacy PM2.5 value, so whichever comes later in the batch
                    // wins.
                    174 -> pm25LegacyRaw = value.toFloatOrNull()
                    91 -> pm25LegacyRaw = value.toFloatOrNull()
                    92 -> pm25Raw = value.toFloatOrNull()
                    93 -> pm10Raw = value.toFloatOrNull()
                    94 -> co2Raw = value.toIntOrNull()
                    87 -> airQualityRaw = value
                    80 -> autoSwingRaw = value
                    79 -> horizontalSwingRaw = value
                    88 -> airDirectionAngle = value.toIntOrNull()
                    89 -> airDirectionSwingRaw = value
                    90 -> soundVolumeRaw = value.toIntOrNull()
                    else -> {}
                }
            } catch (e: Exception) {
                val errorMessage = e.message
                if (errorMessage != null) {
                    logger.logError(errorMessage, FeatureArea.Wellbeing, null)
                }
            }
        }
        println("AcFactory.updateAcFromWsMessages")
        // The parsed connection state, or null when none arrived, is merged into the current one.
        val connectionState = ac.connectionState.mergeWith(connectionStateRaw)
        val maintenanceMode =
            ac.maintenanceMode.mergeWith(
                OnOffValue.fromString(if (ac.acProject().supportsMaintenanceMode()) maintenanceModeRaw else null),
            )
        val isMaintenance = maintenanceMode.isOn()
        val currentPower = ac.power
        // Maintenance forces On. Otherwise a null or NotSet parse keeps the current power.
        val power =
            if (isMaintenance) {
                AcPower.On
            } else {
                val parsedPower = AcPower.fromString(powerRaw)
                if (parsedPower == null || parsedPower == AcPower.NotSet) currentPower else parsedPower
            }
        // The discontinued flag is recovered from the current errors because calneTec is not
        // re-read here.
        val supportFlag =
            if (ac.errors.any {
                    it.id == ApplianceErrorId.NoLongerSupported && it.state == ApplianceErrorState.Active
                }
            ) {
                ApplianceFlag.DISCONTINUED
            } else {
                null
            }
        // Errors are rebuilt from this batch only. When no alert message arrived, alerts is null,
        // and the builder works from connection, power, project and flag alone.
        val errors = ClimateStateFactory.buildErrors(alerts, connectionState, power, ac.acProject(), supportFlag)
        val hasErrors = errors.any { it.state == ApplianceErrorState.Active }
        val parsedMode = AcMode.fromString(modeRaw)
        // The parsed mode fills both MelroZa positions before being merged, with NOT_SET as the
        // second argument.
        val mode = ac.mode.mergeWith(MelroZa(parsedMode, parsedMode), AcMode.NOT_SET)
        val parsedGalriRix = GalriRix.fromString(galriRixRaw)
        val galriRix = ac.galriRix.mergeWith(MelroZa(parsedGalriRix, parsedGalriRix), GalriRix.NOT_SET)
        val currentTemperatureRange = ac.temperatureRange
        val currentTarget = currentTemperatureRange.current
        // The target temperature is updated only when a current target pair exists, and each unit
        // falls back to its own current slot. Example: current (22, 72) with only a Celsius
        // message of 23.0 gives (round(23.0), 72).
        val targetTemperature =
            if (currentTarget != null) {
                val targetC = targetTemperatureC?.let { Rounding.round(it) }
                val targetF = targetTemperatureF?.let { Rounding.round(it) }
                Pair3(targetC ?: currentTarget.first, targetF ?: currentTarget.second)
            } else {
                null
            }
        // Merged with an empty Pair3 as the second argument, so a null targetTemperature reaches
        // mergeWith inside the MelroZa.
        val temperatureRange =
            currentTemperatureRange.mergeWith(
                MelroZa(targetTemperature, targetTemperature),
                Pair3(null, null),
            )
        // A null batch value keeps the current connectivity status; network status below follows
        // the same rule.
        val connectivityStatus = connectivityStatusRaw ?: ac.connectivityStatus
        val currentSignal = ac.signalStrength
        val signal = if (signalStrength == SignalStrength.None) currentSignal else signalStrength
        // The chosen signal is resolved against the merged connection state.
        val resolvedSignal = ClimateStateFactory.resolveSignalStrength(connectionState, signal)
        var resolvedOtaState = ac.otaState
        if (otaState != OtaState.None) {
            resolvedOtaState = otaState
        }
        val currentMode = mode.current
        // Resolution starts from the current state and uses the merged mode, the new hasErrors and
        // the model's own created value.
        val state =
            ClimateStateFactory.resolveConnectionState(
                ac.state,
                connectionState,
                currentMode,
                hasErrors,
                connectivityStatus,
                ac.created,
                resolvedOtaState,
            )
        // buildTimer receives the batch's start and stop values and timestamps, which are null
        // when absent, and mergeWith combines the result with the current timer.
        val timer =
            ac.timer.mergeWith(
                buildTimer(startTimeUpdatedAt, stopTimeUpdatedAt, startTime, stopTime, ac.capabilities),
            )
        val autoSwing = ac.autoSwing.mergeWith(OnOffValue.fromString(autoSwingRaw))
        val newModeSetting = builder.buildModeSetting(ac.name, ac.acProject(), modeSettingRaw, errors)
        // A newly built mode setting replaces the current one only when its value isSet.
        val modeSetting = if (newModeSetting.value.isSet()) newModeSetting else ac.modeSetting
        val currentFanSpeed = ac.fanSpeed
        // Null when the model has no fan speed; otherwise the current on/off is merged with the
        // parsed one.
        val fanSpeedOnOff = currentFanSpeed?.onOff?.mergeWith(OnOffValue.fromString(fanSpeedOnOffRaw))
        val fanSpeedProject = ac.acProject()
        val currentSpeed = currentFanSpeed?.speed
        // Speed is refreshed only when a current speed exists, and a null or NOT_SET parse keeps
        // it.
        val speed =
            if (currentSpeed != null) {
                val parsedSpeed = FanSpeed.fromString(fanSpeedRaw)
                if (parsedSpeed == null || parsedSpeed == FanSpeed.NOT_SET) currentSpeed else parsedSpeed
            } else {
                null
            }
        // A level from the batch wins; otherwise the current level is kept.
        val level = fanSpeedLevel ?: currentFanSpeed?.level
        // The fan speed is rebuilt with the model's capabilities and the errors rebuilt above.
        val fanSpeed =
            builder.buildFanSpeed(
                ac.name,
                fanSpeedProject,
                speed,
                fanSpeedOnOff,
                level,
                ac.capabilities,
                errors,
            )
        // Features are rebuilt from calneTec, not from the messages. An empty rebuild keeps the
        // current features, and a model without features stays without them.
        val currentFeatures = ac.features
        val features =
            if (currentFeatures != null) {
                val newFeatures = builder.buildFeatures(ac.calneTec)
                if (newFeatures != null && newFeatures.items.isNotEmpty()) newFeatures else currentFeatures
            } else {
                null
            }
        // Ambient temperatures are rounded per unit and are null when not in the batch.
        val temperatures =
            Pair3(
                ambientTemperatureC?.let { Rounding.round(it) },
                ambientTemperatureF?.let { Rounding.round(it) },
            )
        val humidities = Pair3(null, null)
        // The newer PM2.5 key wins over the legacy ones.
        val pm25 = pm25Raw ?: pm25LegacyRaw
        val co2 = co2Raw?.toFloat()
        val readingSource = ac.readingSource()
        ac.lampState()
        // The current sensor list is the base, updated with this batch's readings, errors and
        // power.
        val sensorValues =
            builder.buildSensorValues(
                ac.sensorValues,
                errors,
                temperatures,
                humidities,
                pm25,
                pm10Raw,
                co2,
                power,
                ac.applianceType,
                readingSource,
            )
        // Vanes fall back to the current air direction
        val airDirectionProject = ac.acProject()
        val currentAirDirection = ac.airDirection
        val vane1 = vane1Raw ?: currentAirDirection.vane1?.value?.toString()
        val vane = vaneRaw ?: currentAirDirection.vane?.value?.toString()
        val vaneHorizontal = vaneHorizontalRaw ?: currentAirDirection.vaneHorizontal?.value?.toString()
        // The air direction is recomputed with the model's capabilities and the merged mode, from
        // vanes that prefer the batch values.
        val airDirection =
            ClimateStateFactory.buildAirDirection(
                airDirectionProject,
                ac.capabilities,
                currentMode,
                vane1,
                vane,
                vaneHorizontal,
            )
        val horizontalSwing = ac.horizontalSwing.mergeWith(OnOffValue.fromString(horizontalSwingRaw))
        // The current notes are the base, with the batch's angle and swing string applied.
        val airDirectionNotes =
            ClimateStateFactory.buildAirDirectionNotes(
                ac.airDirectionNotes,
                airDirectionAngle,
                airDirectionSwingRaw,
                ac.capabilities,
                autoSwing,
                horizontalSwing,
                currentMode,
                ac.acProject(),
            )
        // A null or NOT_SET parse keeps the current sound volume.
        val parsedSoundVolume = SoundVolume.fromValue(soundVolumeRaw, ac.acProject())
        val soundVolume =
            if (parsedSoundVolume != null && parsedSoundVolume != SoundVolume.NOT_SET) {
                parsedSoundVolume
            } else {
                ac.soundVolume
            }
        val turboMode = ac.turboMode.mergeWith(OnOffValue.fromString(turboRaw))
        val selfDry = ac.selfDry.mergeWith(OnOffValue.fromString(selfDryRaw))
        val networkStatus = networkStatusRaw ?: ac.networkStatus
        // The parsed power is taken again without the maintenance override, and this value is the
        // one written into the copy below.
        val parsedPower = AcPower.fromString(powerRaw)
        val reportedPower =
            if (parsedPower != null && parsedPower != AcPower.NotSet) parsedPower else currentPower
        // Built from ac as it is, so the options use the current capabilities with the merged mode
        // and turbo.
        val fanSpeedOptions = ClimateStateFactory.buildFanSpeedOptions(ac, currentMode, turboMode)
        val parsedFilter = FilterModel.fromBoolean(filterRaw)
        // A null or NOT_SET filter keeps the current filter.
        val filter =
            if (parsedFilter != null && parsedFilter != FilterModel.NotSet) parsedFilter else ac.filter
        // As in withEntity, the sleep update carries a fixed duration of 8 hours.
        val sleep =
            ac.sleep.mergeWith(
                SleepState(
                    OnOffValue.fromString(sleepRaw),
                    sleepUpdatedAt,
                    8.toDuration(DurationUnit.HOURS),
                ),
            )
        val maintenanceIndicator = ac.maintenanceIndicator.mergeWith(OnOffValue.fromString(maintenanceModeRaw))
        val parsedStatusLight = StatusLight.fromString(lightRaw)
        val statusLight =
            if (parsedStatusLight != null && parsedStatusLight != StatusLight.NOT_SET) {
                parsedStatusLight
            } else {
                ac.statusLight
            }
        // lightRaw drives statusLight, statusLightOnOff and displayLight, each parsed separately.
        val statusLightOnOff = ac.statusLightOnOff.mergeWith(OnOffValue.fromString(lightRaw))
        val ionizer = ac.ionizer.mergeWith(OnOffValue.fromString(ionizerRaw))
        val uvLightProject = ac.acProject()
        // EmmanuelleSEA reads the SEA-specific UV value; every other project reads the regular
        // one.
        val uvLight =
            ac.uvLight.mergeWith(
                OnOffValue.fromString(if (uvLightProject != AcsType.EmmanuelleSEA) uvLightRaw else uvLightSeaRaw),
            )
        val parsedAirQuality = AirQualityState.fromString(airQualityRaw)
        val airQuality =
            if (parsedAirQuality != null && parsedAirQuality != AirQualityState.NotSet) {
                parsedAirQuality
            } else {
                ac.airQuality
            }
        val parsedDisplayLight = DisplayLight.fromString(lightRaw)
        val displayLight =
            if (parsedDisplayLight != null && parsedDisplayLight != DisplayLight.NOT_SET) {
                parsedDisplayLight
            } else {
                ac.displayLight
            }
        // Only fields touched by messages are replaced. name, created, capabilities and calneTec
        // stay as they were.
        return computeStateFlags(
            ac.copy(
                connectionState = connectionState,
                state = state,
                errors = errors,
                hasErrors = hasErrors,
                connectivityStatus = connectivityStatus,
                networkStatus = networkStatus,
                signalStrength = resolvedSignal,
                power = reportedPower,
                mode = mode,
                galriRix = galriRix,
                fanSpeedOptions = fanSpeedOptions,
                temperatureRange = temperatureRange,
                filter = filter,
                timer = timer,
                sleep = sleep,
                modeSetting = modeSetting,
                fanSpeed = fanSpeed,
                features = features,
                sensorValues = sensorValues,
                otaState = resolvedOtaState,
                maintenanceIndicator = maintenanceIndicator,
                statusLight = statusLight,
                statusLightOnOff = statusLightOnOff,
                turboMode = turboMode,
                ionizer = ionizer,
                uvLight = uvLight,
                maintenanceMode = maintenanceMode,
                selfDry = selfDry,
                airQuality = airQuality,
                soundVolume = soundVolume,
                autoSwing = autoSwing,
                horizontalSwing = horizontalSwing,
                displayLight = displayLight,
                airDirection = airDirection,
                airDirectionNotes = airDirectionNotes,
            ),
        )
    }

    /**
     * Computes the enable states of all AC controls from errors, appliance state, power and timer.
     */
    fun computeStateFlags(ac: WellbeingAc): WellbeingAc {
        // Reads only fields of the given model and returns a copy with the enable fields replaced.
        // Nothing else changes, so calling it twice gives the same result.
        val maintenanceMode = ac.maintenanceMode
        ac.acProject()
        val state = ac.state
        val errors = ac.errors
        // The base availability gate: no Unavailable, NoLongerSupported or CapabilitiesMissing
        // error, a known state and not disconnected. Most flags below repeat this gate.
        val availability =
            EnableState.toEnableState(
                !errors.hasError(ApplianceErrorId.Unavailable) &&
                    !errors.hasError(ApplianceErrorId.NoLongerSupported) &&
                    !errors.hasError(ApplianceErrorId.CapabilitiesMissing) &&
                    state != PlatformState.Unknown &&
                    !state.isDisconnected(),
            )
        val power = ac.power
        val timer = ac.timer
        val timerState = timer.state
        // Three tiers. The result is Disabled when the base gate fails, when power is off and the
        // timer state is not Start, or when maintenance is on. It is Readonly when a communication
        // failure exists or isBlockedByTimer holds. Otherwise it is Enabled. Example: power off
        // with the timer at Start and no errors passes the gate, and the timer rule then decides.
        val fanSpeedEnabled =
            if (!errors.hasError(ApplianceErrorId.Unavailable) &&
                !errors.hasError(ApplianceErrorId.NoLongerSupported) &&
                !errors.hasError(ApplianceErrorId.CapabilitiesMissing) &&
                state != PlatformState.Unknown &&
                !state.isDisconnected() &&
                (power.isOn() || timerState == TimerState.Start) &&
                !maintenanceMode.isOn()
            ) {
                if (!errors.hasError(ApplianceErrorId.CommunicationFailure) &&
                    !GalriRixRules.isBlockedByTimer(power, timer)
                ) {
                    EnableState.Enabled
                } else {
                    EnableState.Readonly
                }
            } else {
                EnableState.Disabled
            }
        val capabilities = ac.capabilities
        // Same tiers as fan speed, except that auto swing being on also makes the mode control
        // Disabled.
        val modeEnabled =
            if (!errors.hasError(ApplianceErrorId.Unavailable) &&
                !errors.hasError(ApplianceErrorId.NoLongerSupported) &&
                !errors.hasError(ApplianceErrorId.CapabilitiesMissing) &&
                state != PlatformState.Unknown &&
                !state.isDisconnected() &&
                (power.isOn() || timerState == TimerState.Start) &&
                !maintenanceMode.isOn() &&
                !ac.autoSwing.isOn()
            ) {
                if (!errors.hasError(ApplianceErrorId.CommunicationFailure) &&
                    !GalriRixRules.isBlockedByTimer(power, timer)
                ) {
                    EnableState.Enabled
                } else {
                    EnableState.Readonly
                }
            } else {
                EnableState.Disabled
            }
        // Same tiers as fan speed, except that a room temperature thermistor failure also makes
        // the control Disabled.
        val temperatureEnabled =
            if (!errors.hasError(ApplianceErrorId.Unavailable) &&
                !errors.hasError(ApplianceErrorId.NoLongerSupported) &&
                !errors.hasError(ApplianceErrorId.CapabilitiesMissing) &&
                !errors.hasError(ApplianceErrorId.RoomTemperatureThermistorFailure) &&
                state != PlatformState.Unknown &&
                !state.isDisconnected() &&
                (power.isOn() || timerState == TimerState.Start) &&
                !maintenanceMode.isOn()
            ) {
                if (!errors.hasError(ApplianceErrorId.CommunicationFailure) &&
                    !GalriRixRules.isBlockedByTimer(power, timer)
                ) {
                    EnableState.Enabled
                } else {
                    EnableState.Readonly
                }
            } else {
                EnableState.Disabled
            }
        // Power, sleep, filter, status light, display light, sound volume, air quality and UV
        // light all use the same isControlDisabled check, so they are only ever enabled or
        // disabled together.
        val powerEnabled =
            EnableState.toEnableState(
                !GalriRixRules.isControlDisabled(state, errors, power, maintenanceMode.isOn()),
            )
        val timerMaintenance = maintenanceMode.isOn()
        // The timer can be available only after the base gate passes, and never in maintenance
        // mode.
        val timerAvailable =
            if (!errors.hasError(ApplianceErrorId.Unavailable) &&
                !errors.hasError(ApplianceErrorId.NoLongerSupported) &&
                !errors.hasError(ApplianceErrorId.CapabilitiesMissing) &&
                state != PlatformState.Unknown &&
                !state.isDisconnected()
            ) {
                // A timer is locked when any appliance state marks it disabled or read-only
                val startTimeAccess =
                    power.applianceStates().map { applianceState ->
                        capabilities.accessFor(CapabilityKey.APPLIANCE_STATE, applianceState, CapabilityKey.StartTime)
                    }
                // A null access entry is ignored, and an empty list counts as unlocked. Any entry
                // that is disabled, or whose access is "read", locks the start time.
                val startTimeUnlocked =
                    startTimeAccess.none { it != null && (it.disabled == true || it.access == "read") }
                // A start time can be set only while power is off, and a stop time (below) only
                // while power is on, each also needing capability support and no lock.
                val canSetStartTime =
                    capabilities.supports(CapabilityKey.StartTime) && power.isOff() && startTimeUnlocked
                val stopTimeAccess =
                    power.applianceStates().map { applianceState ->
                        capabilities.accessFor(CapabilityKey.APPLIANCE_STATE, applianceState, CapabilityKey.StopTime)
                    }
                val stopTimeUnlocked =
                    stopTimeAccess.none { it != null && (it.disabled == true || it.access == "read") }
                val canSetStopTime =
                    capabilities.supports(CapabilityKey.StopTime) && power.isOn() && stopTimeUnlocked
                (canSetStartTime || canSetStopTime) && !timerMaintenance
            } else {
                false
            }
        val timerEnabled = EnableState.toEnableState(timerAvailable)
        // Unlike fan speed and mode, a communication failure here gives Disabled rather than
        // Readonly; Readonly comes only from the timer rule.
        val galriRixEnabled =
            if (!errors.hasError(ApplianceErrorId.Unavailable) &&
                !errors.hasError(ApplianceErrorId.NoLongerSupported) &&
                !errors.hasError(ApplianceErrorId.CapabilitiesMissing) &&
                !errors.hasError(ApplianceErrorId.CommunicationFailure) &&
                state != PlatformState.Unknown &&
                !state.isDisconnected() &&
                (power.isOn() || timerState == TimerState.Start) &&
                !maintenanceMode.isOn()
            ) {
                if (GalriRixRules.isBlockedByTimer(power, timer)) EnableState.Readonly else EnableState.Enabled
            } else {
                EnableState.Disabled
            }
        val sleepEnabled =
            EnableState.toEnableState(!GalriRixRules.isControlDisabled(state, errors, power, maintenanceMode.isOn()))
        val filterEnabled =
            EnableState.toEnableState(!GalriRixRules.isControlDisabled(state, errors, power, maintenanceMode.isOn()))
        val statusLightEnabled =
            EnableState.toEnableState(!GalriRixRules.isControlDisabled(state, errors, power, maintenanceMode.isOn()))
        val displayLightEnabled =
            EnableState.toEnableState(!GalriRixRules.isControlDisabled(state, errors, power, maintenanceMode.isOn()))
        val soundVolumeEnabled =
            EnableState.toEnableState(!GalriRixRules.isControlDisabled(state, errors, power, maintenanceMode.isOn()))
        // The base gate plus no communication failure. infoEnabled below uses the same expression.
        val settingsEnabled =
            EnableState.toEnableState(
                !errors.hasError(ApplianceErrorId.Unavailable) &&
                    !errors.hasError(ApplianceErrorId.NoLongerSupported) &&
                    !errors.hasError(ApplianceErrorId.CapabilitiesMissing) &&
                    !errors.hasError(ApplianceErrorId.CommunicationFailure) &&
                    state != PlatformState.Unknown &&
                    !state.isDisconnected(),
            )
        val currentMode = ac.mode.current
        val selfDryMaintenance = maintenanceMode.isOn()
        val selfDry = ac.selfDry
        // The self dry access is looked up under the current mode's name, so changing mode can
        // change whether self dry is locked.
        val selfDryAccess = capabilities.accessFor(CapabilityKey.Mode, currentMode.name, CapabilityKey.SELF_DRY)
        // When power is off and self dry is on, the control stays enabled regardless of errors or
        // access. Otherwise it needs isControlDisabled to be false and no disabled or "read"
        // access. Example: power on, no errors and a null access gives enabled.
        val selfDryAvailable =
            if (!power.isOff() || !selfDry.isOn()) {
                if (!GalriRixRules.isControlDisabled(state, errors, power, selfDryMaintenance)) {
                    selfDryAccess == null || !(selfDryAccess.disabled == true || selfDryAccess.access == "read")
                } else {
                    false
                }
            } else {
                true
            }
        val selfDryEnabled = EnableState.toEnableState(selfDryAvailable)
        // Turbo, and ionizer below, are also disabled while the mode is FANONLY.
        val turboEnabled =
            EnableState.toEnableState(
                !GalriRixRules.isControlDisabled(state, errors, power, maintenanceMode.isOn()) &&
                    currentMode != AcMode.FANONLY,
            )
        val ionizerMaintenance = maintenanceMode.isOn()
        // Sets exactly the nineteen enable fields computed above; every other field of the model
        // is copied unchanged.
        return ac.copy(
            availability = availability,
            fanSpeedEnabled = fanSpeedEnabled,
            modeEnabled = modeEnabled,
            temperatureEnabled = temperatureEnabled,
            powerEnabled = powerEnabled,
            timerEnabled = timerEnabled,
            galriRixEnabled = galriRixEnabled,
            sleepEnabled = sleepEnabled,
            filterEnabled = filterEnabled,
            statusLightEnabled = statusLightEnabled,
            displayLightEnabled = displayLightEnabled,
            soundVolumeEnabled = soundVolumeEnabled,
            settingsEnabled = settingsEnabled,
            selfDryEnabled = selfDryEnabled,
            turboEnabled = turboEnabled,
            ionizerEnabled =
                EnableState.toEnableState(
                    !GalriRixRules.isControlDisabled(state, errors, power, ionizerMaintenance) &&
                        currentMode != AcMode.FANONLY,
                ),
            infoEnabled =
                EnableState.toEnableState(
                    !errors.hasError(ApplianceErrorId.Unavailable) &&
                        !errors.hasError(ApplianceErrorId.NoLongerSupported) &&
                        !errors.hasError(ApplianceErrorId.CapabilitiesMissing) &&
                        !errors.hasError(ApplianceErrorId.CommunicationFailure) &&
                        state != PlatformState.Unknown &&
                        !state.isDisconnected(),
                ),
            airQualityEnabled =
                EnableState.toEnableState(
                    !GalriRixRules.isControlDisabled(state, errors, power, maintenanceMode.isOn()),
                ),
            uvLightEnabled =
                EnableState.toEnableState(
                    !GalriRixRules.isControlDisabled(state, errors, power, maintenanceMode.isOn()),
                ),
        )
    }
}
