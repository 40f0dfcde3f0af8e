/*
 * Turns dehumidifier data from three sources into WellbeingDehumidifier models and recomputes
 * every derived control, option and visibility field after each change. withEntity builds a first
 * model from a full entity. withLines folds a batch of key/value updates into an existing model.
 * withCharge merges a newer model snapshot into the current one. withOrigin adds
 * capability-derived options and controls. updateSchedule and updateScheduleRange rewrite a single
 * sensor entry. The decisions about enabled or disabled states, statuses and alerts are all
 * delegated to the injected stateHelper; this class only gathers inputs, chooses fallbacks between
 * old and new values, and assembles the result.
 */
package app.ac

import app.dalvolia.AirDimensionAdapter
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.capabilities.Capabilities
import app.capabilities.ModeCapability
import capabilities.StopTimeCapability
import common.copyAppliance
import common.mergeNumber
import common.mergeText
import common.mergeTimestamp
import common.toFloatOrMin
import common.toFloatValue
import common.toIntValue
import common.toLongValue
import common.validTime
import app.observer.Observer as ConnectivityState
import app.codec.DefaultValues
import wellbeing2.WellbeingDehumidifierEntity2 as WellbeingDehumidifierEntity
import wellbeing2.WellbeingDehumidifierNetworkInterfaceEntity
import wellbeing2.WellbeingDehumidifierReported2 as WellbeingDehumidifierReported
import keys.PropertyKey
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.payments.ops.PaymentOperations as ApplianceMapper
import app.filter.CleaningOption2 as CleaningOption
import app.product.ProductLine
import L7.ApplianceEntity as ApplianceSource
import app.api.Keys
import app.api.TextKey
import app.socket2.MetricsEntity as PropertyUpdate
import display.findSensorValue
import util.primaryFilterStatus
import util.secondaryFilterStatus
import wellbeing.WellbeingDehumidifierAlertEntity as AlertEntry
import wellbeing.AlertState
import wellbeing.DehumidifierStatus as MelroZa
import wellbeing.EnableState as ControlState
import wellbeing.DehumidifierMode
import wellbeing.DeviceCapabilities
import wellbeing.DeviceVariant
import wellbeing.FanMode
import wellbeing.IndicatorValue
import wellbeing.LightMode
import wellbeing.LockState
import wellbeing.Notifications
import wellbeing.Period
import wellbeing.Region
import wellbeing.SensorSample
import wellbeing.SensorType
import wellbeing.ScheduleEditor as SensorValueEditor
import wellbeing.SettingKey2 as SettingKey
import app.home.product.SignalQuality
import wellbeing.StopTimeOption
import wellbeing.SwingMode
import wellbeing.SwitchState
import wellbeing.TankState
import wellbeing.TrackedValue
import wellbeing.Visibility
import wellbeing.WellbeingDehumidifier2 as WellbeingDehumidifier
import wellbeing.fromValue
import wellbeing.operativeModeOf
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Maps wire-format device entities into strongly-typed model structures.
 * Handles sensor data parsing and appliance-specific business logic.
 */
internal class DeviceStateMapper(
    private val stateHelper: AirDimensionAdapter,
) : ApplianceMapper, SensorValueEditor {

    /**
     * Lenient parser used only by withLines, for the alert list and network interface payloads.
     * ignoreUnknownKeys lets payloads carrying fields the entity classes lack still decode;
     * without it those payloads would throw and abort the whole batch.
     */
    private val json =
        Json {
            ignoreUnknownKeys = true
        }

    /**
     * Recomputes the capability-dependent fields of a dehumidifier from the given capabilities.
     * Any other appliance, including null, is returned unchanged with no capability work done.
     */
    override fun withOrigin(
        appliance: Appliance?,
        capabilities: Capabilities,
    ): Appliance? {
        if (appliance !is WellbeingDehumidifier) {
            return appliance
        }
        val mode = appliance.mode.value
        val productLine = appliance.calneTec?.productLine
        // The Yushan product line drives control from the separate operative mode. Every other
        // line drives it from the plain mode, so in that case operativeMode below is just a copy
        // of mode.
        val isYushan = productLine == ProductLine.Yushan.code()
        val operativeMode =
            if (isYushan) {
                appliance.operativeMode.value
            } else {
                mode
            }
        // The raw capability map is wrapped once, and this wrapper is what every helper call and
        // lookup in this method receives.
        val deviceCapabilities = DeviceCapabilities(capabilities.values)
        // The setting key that operation control is judged against: OperativeMode for Yushan, Mode
        // otherwise. operationOptions and timerControl repeat the same choice inline.
        val settingKey = if (isYushan) SettingKey.OperativeMode else SettingKey.Mode
        val status = appliance.status
        val alerts = appliance.alerts
        val fanMode = appliance.fanMode
        val operationControl = stateHelper.operationControl(
            alerts,
            deviceCapabilities,
            settingKey,
            mode,
            operativeMode,
            fanMode,
            status,
        )
        // If the Mode entry is missing, modeOptions becomes an empty list. If the entry exists but
        // is not a ModeCapability, the cast throws ClassCastException.
        val modeCapability = deviceCapabilities.find(SettingKey.Mode) as ModeCapability?
        val modeOptions = modeCapability?.values?.let { values ->
            val options = values
                .filter { entry -> entry.value.disabled != true }
                .map { entry ->
                    var optionKey = DehumidifierMode.fromValue(entry.key, false, productLine)
                    // Yushan lines remap each capability key through operativeModeOf and give two
                    // modes fixed description keys. All other lines use the mode's own
                    // description.
                    val supportDescription: TextKey
                    if (productLine == ProductLine.Yushan.code()) {
                        optionKey = operativeModeOf(entry.key, true, optionKey, productLine)
                        // The match is on the uppercased enum name, so a mode named "Dry" or "DRY"
                        // both map to Mode_Air_Dry_Desc. Any other name falls back to the mode's
                        // own description.
                        supportDescription = when (optionKey.name.uppercase()) {
                            "DRY" -> {
                                Keys.textKey("Mode_Air_Dry_Desc")
                            }

                            "CONTINUOUS" -> {
                                Keys.textKey("Mode_Air_Continuous_Desc")
                            }

                            else -> {
                                optionKey.description()
                            }
                        }
                    } else {
                        supportDescription = optionKey.description()
                    }
                    // Each capability entry that survives the filter becomes one enabled option.
                    // Entries whose disabled flag is null count as enabled; only an explicit true
                    // removes them.
                    CleaningOption(
                        operationKey = optionKey,
                        title = optionKey.title(),
                        name = supportDescription,
                        image = optionKey.icon(),
                        enabled = true,
                    )
                }
            stateHelper.prioritizeOperations(options)
            // The returned list is ordered by the ordinal of the mode enum, so options follow the
            // enum's declaration order rather than the order of the capability map.
            options.sortedWith(compareBy { it.operationKey.ordinal })
        } ?: emptyList()

        val modeControl = stateHelper.modeControl(mode, status, alerts, fanMode)
        val fanSpeedControl = stateHelper.fanSpeedControl(status, alerts, fanMode, deviceCapabilities, operativeMode)
        val fanSpeedOptions = stateHelper.fanSpeedOptions(deviceCapabilities, mode, alerts)
        val cleaningControl = stateHelper.cleaningControl(status, alerts)
        val sensorVisibility = stateHelper.sensorVisibility(productLine)
        val nightControl = stateHelper.nightControl(status, alerts, fanMode)
        val muteControl = stateHelper.muteControl(status, alerts, fanMode)
        val lightVisibility = stateHelper.lightVisibility(productLine)
        val lockVisibility = stateHelper.lockVisibility(deviceCapabilities)
        val operationOptions = stateHelper.operationOptions(
            deviceCapabilities,
            mode,
            operativeMode,
            if (isYushan) SettingKey.OperativeMode else SettingKey.Mode,
        )
        // For Yushan the first argument is mode. Otherwise it is operativeMode, which was set
        // equal to mode above, so both branches pass the plain mode value.
        val modeVisibility = stateHelper.modeVisibility(
            if (isYushan) mode else operativeMode,
            deviceCapabilities,
            productLine,
        )
        val operativeModeVisibility = stateHelper.operativeModeVisibility(
            deviceCapabilities,
            mode,
            operativeMode,
            SettingKey.Mode,
            productLine,
        )
        val timerControl = stateHelper.timerControl(
            alerts,
            deviceCapabilities,
            if (isYushan) SettingKey.OperativeMode else SettingKey.Mode,
            mode,
            operativeMode,
            fanMode,
            status,
        )
        val operativeModeControl = stateHelper.operativeModeControl(
            operativeMode,
            deviceCapabilities,
            status,
            alerts,
            fanMode,
            SettingKey.Mode,
            productLine,
        )
        val tankControl = stateHelper.tankControl(mode, status, alerts, fanMode, appliance.calneTec?.productLine)
        // Vertical swing and UI lock controls are shown only when the matching capability entry
        // exists. The entry's content is not inspected.
        val verticalSwingVisibility =
            if (deviceCapabilities.find(SettingKey.VerticalSwing) == null) Visibility.Invisible else Visibility.Visible
        val uiLockVisibility =
            if (deviceCapabilities.find(SettingKey.UiLockMode) == null) Visibility.Invisible else Visibility.Visible
        // The indicator is recomputed only when the appliance has an indicator whose value has a
        // non-null name. Otherwise it stays null.
        val indicator = appliance.indicator?.value?.name?.let { stateHelper.indicator(it) }
        val schedule = appliance.schedule
        // The schedule is rebuilt with the offset taken from capabilities. Its id and time are
        // null when the appliance has no schedule, and those nulls are passed to the helper as is.
        val updatedSchedule = stateHelper.schedule(
            schedule?.id,
            schedule?.time,
            stateHelper.scheduleOffset(deviceCapabilities),
        )
        // Capability keys are read as whole seconds. Unparsable keys become zero, and all zero
        // durations are dropped. Example: keys "3600", "abc", "1800" and "0" give the options 1800
        // s and 3600 s, in that order.
        val stopTimeCapability = deviceCapabilities.find(SettingKey.StopTime) as StopTimeCapability?
        val stopTimeOptions = stopTimeCapability?.values?.let { values ->
            values
                .map { entry ->
                    StopTimeOption(entry.key.toIntOrNull()?.toDuration(DurationUnit.SECONDS) ?: Duration.ZERO)
                }
                .filter { it.duration > Duration.ZERO }
                .sortedWith(compareBy { it.duration })
        } ?: emptyList()

        // The transform receives its values by position, so the argument order here must match the
        // CapabilitiesUpdate constructor exactly. Swapping two values of the same type would
        // compile and silently misassign them.
        return copyAppliance(
            appliance,
            transform = CapabilitiesUpdate(
                appliance,
                this,
                deviceCapabilities,
                modeOptions,
                modeControl,
                fanSpeedOptions,
                fanSpeedControl,
                appliance.swingMode,
                operationControl,
                operationOptions,
                appliance.tankState,
                tankControl,
                lightVisibility,
                sensorVisibility,
                appliance.targetHumidity,
                timerControl,
                modeVisibility,
                operativeModeVisibility,
                operativeModeControl,
                appliance.secondaryFilter,
                appliance.primaryFilter,
                stopTimeOptions,
                cleaningControl,
                lockVisibility,
                nightControl,
                verticalSwingVisibility,
                appliance.switchState,
                muteControl,
                uiLockVisibility,
                appliance.lightMode,
                updatedSchedule,
                indicator,
            ),
        )
    }

    /**
     * Merges a newer snapshot (source) into the current state (current). Both must be
     * WellbeingDehumidifier, otherwise the casts throw ClassCastException. The Yushan check,
     * sensor visibility and light visibility use the current product line. Tank control, region
     * and sensor values use the source's product line.
     */
    override fun withCharge(
        current: Appliance,
        source: Appliance,
    ): Appliance {
        val currentState = current as WellbeingDehumidifier
        val sourceState = source as WellbeingDehumidifier
        val calneTec = currentState.calneTec

        val isYs =
            calneTec?.productLine == ProductLine.Yushan.code()
        val hasExtendedPm25 = stateHelper.hasExtendedPm25(currentState.capabilities)
        // An empty source alert list keeps the current alerts, so a snapshot cannot clear alerts
        // by sending an empty list. hasActiveAlert is then taken from whichever list was chosen.
        val alerts = if (sourceState.alerts.isEmpty()) currentState.alerts else sourceState.alerts
        val hasActiveAlert = alerts.any { it.state == AlertState.Active }
        val connectionState = currentState.connectionState.merge(sourceState.connectionState)
        // The mode values are merged with NotSet as the placeholder value.
        val mode = currentState.mode.merge(sourceState.mode, DehumidifierMode.NotSet)
        val operativeMode = currentState.operativeMode.merge(sourceState.operativeMode, DehumidifierMode.NotSet)
        val applianceState = mergeText(currentState.applianceState, sourceState.applianceState)
        val updatedAt = mergeTimestamp(currentState.updatedAt, sourceState.updatedAt)
        val modeValue = mode.value
        // Status starts from the current status and is fed the merged connection, mode, alert
        // flag, appliance state and timestamp. For this reason it must be computed after those
        // merges.
        val status = stateHelper.status(
            currentState.status,
            connectionState,
            modeValue,
            hasActiveAlert,
            applianceState,
            updatedAt,
        )
        // The source fan mode wins unless it is NotSet. Every control below receives this merged
        // fan mode.
        val fanMode = if (sourceState.fanMode != FanMode.NotSet) sourceState.fanMode else currentState.fanMode
        val primaryFilter = currentState.primaryFilter.merge(sourceState.primaryFilter)
        val secondaryFilter = currentState.secondaryFilter.merge(sourceState.secondaryFilter)
        val swingMode = currentState.swingMode.merge(sourceState.swingMode, SwingMode.NotSet)
        val operativeModeValue = operativeMode.value
        // Capabilities are not merged: the source's capabilities fully replace the current ones,
        // and all capability-based decisions below use them.
        val capabilities = sourceState.capabilities
        val operationControl = stateHelper.operationControl(
            alerts,
            capabilities,
            if (isYs) SettingKey.OperativeMode else SettingKey.Mode,
            modeValue,
            if (isYs) operativeModeValue else modeValue,
            fanMode,
            status,
        )
        val modeControl = stateHelper.modeControl(modeValue, status, alerts, fanMode)
        val fanSpeedControl = stateHelper.fanSpeedControl(status, alerts, fanMode, capabilities, modeValue)
        val sourceInfo = sourceState.calneTec
        val tankControl = stateHelper.tankControl(modeValue, status, alerts, fanMode, sourceInfo?.productLine)
        val ionizerVisibility =
            if (capabilities.find(SettingKey.Ionizer) == null) Visibility.Invisible else Visibility.Visible
        // A source signal quality of None falls back to the current value before the helper
        // combines it with the merged connection state.
        val signalQuality = stateHelper.signalQuality(
            connectionState,
            sourceState.signalQuality.takeIf { it != SignalQuality.None } ?: currentState.signalQuality,
        )
        val sourceSensorValues = sourceState.sensorValues
        // Only the first humidity sample in the source list is used. If there is none,
        // Float.MIN_VALUE is passed to sensorValues in its place. PM2.5 and temperature below
        // follow the same rule.
        val humidity =
            sourceSensorValues.firstOrNull { it.type == SensorType.Humidity }?.value ?: Float.MIN_VALUE
        // A result exists only when current notifications exist. The source replaces them only if
        // it has items. When current is null, the result stays null even if the source has
        // notifications.
        val notifications = currentState.notifications?.let { currentNotifications ->
            sourceState.notifications?.takeIf { it.items.isNotEmpty() } ?: currentNotifications
        }
        val region = Region.from(sourceInfo)
        val pm25 = sourceSensorValues.firstOrNull { it.type == SensorType.PM2_5 }?.value ?: Float.MIN_VALUE
        val temperature = sourceSensorValues.firstOrNull { it.type == SensorType.Temp }?.value ?: Float.MIN_VALUE
        // New sensor readings are applied on top of the current sensor list, not the source's
        // list, so entries present only in the source list are not carried over.
        val sensorValues = stateHelper.sensorValues(
            currentState.sensorValues,
            alerts,
            fanMode,
            humidity,
            pm25,
            temperature,
            sourceInfo?.productLine,
            region,
        )
        // Air quality is derived from the PM2.5 level after the sensor merge. Only the text part
        // (first) is stored below.
        val airQuality = stateHelper.airQualityStatus(findSensorValue(sensorValues, SensorType.PM2_5)?.level)
        // As with notifications, a current indicator is required. It is replaced only by a source
        // indicator whose value is not NotSet.
        val indicator = currentState.indicator?.let { currentIndicator ->
            sourceState.indicator?.takeIf { it.value != IndicatorValue.NotSet } ?: currentIndicator
        }
        // When a current schedule exists, a non-null source schedule replaces it. A null current
        // schedule stays null.
        val schedule = currentState.schedule?.let { currentSchedule ->
            sourceState.schedule ?: currentSchedule
        }
        val fanSpeedOptions = stateHelper.fanSpeedOptions(capabilities, modeValue, alerts)
        val name = mergeText(currentState.name, sourceState.name)
        val storedRegion = currentState.region.merge(sourceState.region)
        val cleaningControl = stateHelper.cleaningControl(status, alerts)
        val lockVisibility = stateHelper.lockVisibility(capabilities)
        val sensorVisibility = stateHelper.sensorVisibility(calneTec?.productLine)
        val operationOptions = stateHelper.operationOptions(
            capabilities,
            modeValue,
            if (isYs) operativeModeValue else modeValue,
            if (isYs) SettingKey.OperativeMode else SettingKey.Mode,
        )
        // A null source tank state keeps the current one.
        val tankState = sourceState.tankState ?: currentState.tankState
        val description = mergeText(currentState.description, sourceState.description)
        val sourceTargetHumidity = sourceState.targetHumidity
        var targetHumidity = currentState.targetHumidity
        // Int.MIN_VALUE means the source carries no target. A reported target is accepted only if
        // validTargetHumidity returns it unchanged. Example: 45 that comes back as 45 is stored; a
        // value the helper changes leaves the current target in place.
        if (sourceTargetHumidity != Int.MIN_VALUE) {
            val validTargetHumidity = stateHelper.validTargetHumidity(sourceTargetHumidity)
            if (validTargetHumidity == sourceTargetHumidity) {
                targetHumidity = validTargetHumidity
            }
        }
        val timerControl = stateHelper.timerControl(
            alerts,
            capabilities,
            if (isYs) SettingKey.OperativeMode else SettingKey.Mode,
            modeValue,
            operativeModeValue,
            fanMode,
            status,
        )
        val modeVisibility = stateHelper.modeVisibility(modeValue, capabilities, calneTec?.productLine)
        val lightMode = currentState.lightMode.merge(sourceState.lightMode, LightMode.NotSet)
        val operativeModeVisibility = stateHelper.operativeModeVisibility(
            capabilities,
            modeValue,
            operativeModeValue,
            SettingKey.Mode,
            calneTec?.productLine,
        )
        val operativeModeControl = stateHelper.operativeModeControl(
            modeValue,
            capabilities,
            status,
            alerts,
            fanMode,
            SettingKey.Mode,
            calneTec?.productLine,
        )
        // Lock and switch states keep their current values whenever the source reports NotSet.
        val lockState = sourceState.lockState.takeIf { it != LockState.NotSet } ?: currentState.lockState
        val nightControl = stateHelper.nightControl(status, alerts, fanMode)
        val switchState = sourceState.switchState.takeIf { it != SwitchState.NotSet } ?: currentState.switchState
        val muteControl = stateHelper.muteControl(status, alerts, fanMode)
        val airQualityText = airQuality?.first
        val lightVisibility = stateHelper.lightVisibility(calneTec?.productLine)

        // name, description and the merged fields replace the current ones. humidity and variant
        // always stay from current, and isUpdating is taken from the source as is.
        return currentState.copy(
            name = name,
            updatedAt = updatedAt,
            connectionState = connectionState,
            isUpdating = sourceState.isUpdating,
            status = status,
            region = storedRegion,
            applianceState = applianceState,
            description = description,
            fanMode = fanMode,
            mode = mode,
            modeControl = modeControl,
            operativeMode = operativeMode,
            fanSpeedOptions = fanSpeedOptions,
            fanSpeedControl = fanSpeedControl,
            swingMode = swingMode,
            operationControl = operationControl,
            operationOptions = operationOptions,
            tankState = tankState,
            tankControl = tankControl,
            ionizerVisibility = ionizerVisibility,
            lightVisibility = lightVisibility,
            signalQuality = signalQuality,
            sensorValues = sensorValues,
            sensorVisibility = sensorVisibility,
            capabilities = capabilities,
            alerts = alerts,
            hasActiveAlert = hasActiveAlert,
            targetHumidity = targetHumidity,
            humidity = currentState.humidity,
            timerControl = timerControl,
            modeVisibility = modeVisibility,
            operativeModeVisibility = operativeModeVisibility,
            operativeModeControl = operativeModeControl,
            secondaryFilter = secondaryFilter,
            primaryFilter = primaryFilter,
            cleaningControl = cleaningControl,
            lockVisibility = lockVisibility,
            lockState = lockState,
            nightControl = nightControl,
            switchState = switchState,
            muteControl = muteControl,
            lightMode = lightMode,
            notifications = notifications,
            schedule = schedule,
            indicator = indicator,
            airQualityText = airQualityText,
            hasExtendedPm25 = hasExtendedPm25,
            variant = currentState.variant,
        )
    }

    /**
     * Sets the target value of the sensor entry matching valueType. A non-dehumidifier, including
     * null, gives null. If no entry matches, the appliance is returned unchanged.
     */
    override fun updateSchedule(
        appliance: Appliance?,
        valueType: SensorType,
        sensorValue: Int,
    ): Appliance? {
        val castAppliance = appliance as? WellbeingDehumidifier ?: return null
        val humidifierSensorValues = castAppliance.sensorValues.firstOrNull {
            it.type == valueType
        } ?: return castAppliance
        // The new entry is a copy of the first match. The map below puts this same copy in place
        // of every entry of that type. Example: two Humidity entries both become the first one
        // with targetValue 55f.
        val newValue = humidifierSensorValues.copy(
            targetValue = sensorValue.toFloat(),
        )

        val newList = castAppliance.sensorValues.map {
            if (it.type == valueType) {
                newValue
            } else {
                it
            }
        }
        return castAppliance.copy(sensorValues = newList)
    }

    /**
     * Stores one period of indoor and outdoor history on the sensor entry matching valueType. List
     * elements that are not SensorSample are dropped without error, and an empty list clears that
     * period.
     */
    override fun updateScheduleRange(
        appliance: Appliance?,
        indoorValues: List<*>,
        outdoorValues: List<*>,
        valueType: SensorType,
        period: Period,
    ): Appliance? {
        val dehumidifier = appliance as? WellbeingDehumidifier ?: return null
        val filterValue = dehumidifier.sensorValues.firstOrNull { value ->
            value.type == valueType
        } ?: return dehumidifier

        // Limit indoor values too large
        val indoorValue: List<SensorSample> = indoorValues.filterIsInstance<SensorSample>().map { sensor: SensorSample ->
            val sensorVal = if (sensor.value > 3000f) 999f else sensor.value
            // Example: a sample of 3500 becomes 999, while 3000 itself is kept.
            sensor.copy(value = sensorVal)
        }

        // The history maps are copied before writing, so the entry held by the current appliance
        // is not changed. Only the given period is replaced; other periods carry over.
        val mutableSensorValues = HashMap(filterValue.indoorHistory)
        mutableSensorValues[period] = indoorValue
        val mutableOutdoorValues = HashMap(filterValue.outdoorHistory)
        mutableOutdoorValues[period] = outdoorValues.filterIsInstance<SensorSample>()
        val newValue = filterValue.copy(
            indoorHistory = mutableSensorValues,
            outdoorHistory = mutableOutdoorValues,
        )

        val newList = dehumidifier.sensorValues.map {
            if (it.type == valueType) {
                newValue
            } else {
                it
            }
        }
        return dehumidifier.copy(sensorValues = newList)
    }

    override fun withEntity(
        source: ApplianceSource,
        info: CalneTec?,
        connectivityState: ConnectivityState?,
    ): Appliance? {
        // An entity without an id or a metadata name cannot form an appliance and yields null.
        // The list's dehumidifier entity (wellbeing2.WellbeingDehumidifierEntity) is built as this version's model.
        (source as? wellbeing2.WellbeingDehumidifierEntity)?.let { return app.appliance32.dehumidifierFromEntity(it, info, stateHelper) }
        // Non-dehumidifier sources give null here.
        val entity = source as? WellbeingDehumidifierEntity ?: return null
        val id = entity.id ?: return null
        val metadata = entity.metadata
        val name = metadata?.name ?: return null

        // Capabilities start empty, so hasExtendedPm25 below is computed from an empty set, and
        // several capability-driven fields in the constructor start as disabled, invisible or
        // empty lists.
        val capabilities = DeviceCapabilities(emptyMap())
        val type = ApplianceType.parse(metadata.type)
        val reported = entity.properties?.reported
        val fanMode = FanMode.parse(reported?.fanMode)
        val connectionState = ConnectionState.parse(entity.connectionState)
        // Alerts are built from the reported alert list together with the product line, model
        // code, model number and model id. hasActiveAlert then reflects any alert whose state is
        // Active.
        val alerts = stateHelper.alerts(
            reported?.alerts,
            connectionState,
            info?.productLine,
            info?.modelCode,
            reported?.modelNumber,
            reported?.modelId,
        )
        val hasActiveAlert = alerts.any { it.state == AlertState.Active }
        // The reported mode is parsed in two ways. fromValue gives the mode used for status and
        // mode control. operativeModeOf gives the value kept in the TrackedValue fields.
        val mode = DehumidifierMode.fromValue(reported?.mode, false, info?.productLine)
        val applianceState = reported?.applianceState ?: ""
        val updatedAt = metadata.updatedAt ?: DefaultValues.timestamp
        val modeValue = operativeModeOf(reported?.mode, false, null, info?.productLine)
        val modeState = TrackedValue(modeValue, modeValue)
        // Parsing the operative mode receives the parsed mode as its fallback. Both TrackedValue
        // fields start with identical current and target values.
        val operativeModeValue = operativeModeOf(reported?.operativeMode, true, modeValue, info?.productLine)
        val operativeModeState = TrackedValue(operativeModeValue, operativeModeValue)
        // There is no earlier state, so status is derived starting from Unknown.
        val status = stateHelper.status(
            MelroZa.Unknown,
            connectionState,
            mode,
            hasActiveAlert,
            applianceState,
            updatedAt,
        )
        val modeControl = stateHelper.modeControl(mode, status, alerts, fanMode)
        val swingMode = SwingMode.parse(reported?.swingMode)
        val swingModeState = TrackedValue(swingMode, swingMode)
        val disabled = ControlState.Disabled
        val lightMode = LightMode.parse(reported?.lightMode)
        val lightModeState = TrackedValue(lightMode, lightMode)
        val invisible = Visibility.Invisible
        val region = Region.from(info)
        val applianceStateText = reported?.applianceState ?: ""
        // A reported link quality of "None" on a connected appliance counts as a poor signal.
        val signalQuality =
            if (connectionState != ConnectionState.Disconnected && reported?.linkQuality == "None") {
                SignalQuality.Poor
            } else {
                stateHelper.signalQuality(
                    connectionState,
                    SignalQuality.parse(reported?.networkInterface?.linkQualityIndicator),
                )
            }
        // A missing reported object or an Int.MIN_VALUE humidity both become Float.MIN_VALUE for
        // the sensor list. humidityValue below keeps the raw Int form.
        val humidity =
            if (reported == null || reported.humidity == Int.MIN_VALUE) {
                Float.MIN_VALUE
            } else {
                reported.humidity.toFloat()
            }
        val notifications = Notifications()
        val modelNumber = stateHelper.modelNumber(reported?.modelId, reported?.modelNumber)
        // When nothing is reported, a fixed fallback string is handed to the indicator helper.
        val indicator = stateHelper.indicator(reported?.indicator ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565")
        // This offset of -1L differs from the other paths, which take scheduleOffset from
        // capabilities.
        val schedule = stateHelper.schedule(reported?.scheduleId, reported?.scheduleTime, -1L)
        // Filter status combines the entity's recorded timestamps with the reported filter time
        // after it passes validTime.
        val primaryFilter = primaryFilterStatus(
            entity.timestamps()?.primary?.timestamp,
            validTime(reported?.primaryFilterTime),
        )
        val secondaryFilter = secondaryFilterStatus(
            entity.timestamps()?.secondary?.timestamp,
            validTime(reported?.secondaryFilterTime),
        )
        val hasExtendedPm25 = stateHelper.hasExtendedPm25(capabilities)
        // The PM2.5 reading stays -1.0f when nothing is reported. Otherwise the extended or
        // standard field is read, chosen by hasExtendedPm25, through toFloatOrMin.
        var pm25 = -1.0f
        if (hasExtendedPm25) {
            if (reported != null) {
                pm25 = toFloatOrMin(reported.pm25Extended)
            }
        } else if (reported != null) {
            pm25 = toFloatOrMin(reported.pm25)
        }
        // An empty List<Nothing> can be passed for every list parameter of the constructor
        // whatever its element type.
        val emptyOptions = emptyList<Nothing>()
        val sensorValues = stateHelper.sensorValues(
            emptyOptions,
            alerts,
            fanMode,
            humidity,
            pm25,
            reported?.temperature ?: Float.MIN_VALUE,
            info?.productLine,
            region,
        )
        val airQuality = stateHelper.airQualityStatus(findSensorValue(sensorValues, SensorType.PM2_5)?.level)
        val tankState = TankState.parse(reported?.tankState)
        val description = reported?.description ?: ""
        val powerControl = stateHelper.powerControl(status, alerts)
        val sensorVisibility = stateHelper.sensorVisibility(info?.productLine)
        val targetHumidity = stateHelper.validTargetHumidity(reported?.targetHumidity ?: Int.MIN_VALUE)
        val humidityValue = reported?.humidity ?: Int.MIN_VALUE
        val cleaningControl = stateHelper.cleaningControl(status, alerts)
        val lockState = LockState.parse(reported?.lockState)
        val nightControl = stateHelper.nightControl(status, alerts, fanMode)
        val switchState = SwitchState.parse(reported?.switchOn)
        val muteControl = stateHelper.muteControl(status, alerts, fanMode)
        val modelId = reported?.modelId
        val airQualityText = airQuality?.first
        val lightVisibility = stateHelper.lightVisibility(info?.productLine)
        val variantCode = reported?.variant
        // Variant codes are compared case-insensitively after removing double quotes, so "\"ab\""
        // matches a code of "ab". When the reported variant is null, a variant whose code() is
        // null also matches, because both sides are null. With no match, the result is NotSet.
        val variant = DeviceVariant.values().firstOrNull { candidate ->
            candidate.code()?.uppercase() == variantCode?.replace("\"", "")?.uppercase()
        } ?: DeviceVariant.NotSet

        // Every argument is positional, so the order must match the WellbeingDehumidifier
        // constructor. Many neighbouring parameters share a type, so a misordering would compile
        // without error.
        return WellbeingDehumidifier(
            id,
            name,
            type,
            updatedAt,
            info,
            connectionState,
            false,
            "iconDehumidifier",
            status,
            region,
            applianceStateText,
            description,
            fanMode,
            powerControl,
            modeState,
            emptyOptions,
            modeControl,
            operativeModeState,
            emptyOptions,
            disabled,
            swingModeState,
            disabled,
            emptyOptions,
            tankState,
            disabled,
            invisible,
            lightVisibility,
            signalQuality,
            sensorValues,
            sensorVisibility,
            capabilities,
            alerts,
            hasActiveAlert,
            targetHumidity,
            humidityValue,
            disabled,
            invisible,
            invisible,
            disabled,
            secondaryFilter,
            primaryFilter,
            emptyOptions,
            cleaningControl,
            invisible,
            lockState,
            nightControl,
            invisible,
            switchState,
            muteControl,
            invisible,
            modelNumber,
            modelId,
            lightModeState,
            notifications,
            schedule,
            indicator,
            airQualityText,
            false,
            hasExtendedPm25,
            variant,
        )
    }

    /** Applies property updates while preserving current state data. */
    override fun withLines(
        current: Appliance,
        updates: ArrayList<*>,
        connectivityState: ConnectivityState?,
    ): Appliance {
        (current as? wellbeing.WellbeingDehumidifier)?.let { return app.appliance32.dehumidifierWithMetrics(it, updates) }
        // Throws ClassCastException if current is not this dehumidifier type.
        val dehumidifier = current as WellbeingDehumidifier
        val info = dehumidifier.calneTec

        // The product line comes from the stored model, because update batches never change it.
        val isYs =
            info?.productLine == ProductLine.Yushan.code()
        val capabilities = dehumidifier.capabilities
        val hasExtendedPm25 = stateHelper.hasExtendedPm25(capabilities)
        // The fresh reported object collects only this batch's values. Later code treats fields
        // left at MIN_VALUE (humidity, target humidity, pm25, temperature) as "not in this batch"
        // and falls back to the stored model.
        val reported = WellbeingDehumidifierReported()
        // Connection state, signal quality and filter timestamps have no field on the reported
        // object, so they are held here. Null means the batch did not include them.
        var connectionState: ConnectionState? = null
        var signalQuality: SignalQuality? = null
        var primaryFilterTimestamp: app.time.codec.B_2? = null
        var secondaryFilterTimestamp: app.time.codec.B_2? = null
        // Non-PropertyUpdate elements and unknown key names are skipped. If a key appears twice,
        // the later update overwrites the earlier one.
        for (update in updates.filterIsInstance<PropertyUpdate>()) {
            val key = PropertyKey.fromName(update.key) ?: continue
            val value = update.value
            val timestamp = update.timestamp
            // Property keys are matched by their ordinal position.
            when (key.ordinal) {
                176 -> connectionState = ConnectionState.parse(value)
                1 -> reported.applianceState = value
                62 -> reported.mode = value
                7 -> signalQuality = SignalQuality.parse(value)
                8 -> reported.description = value
                // Unlike humidity, which goes through toIntValue, a non-numeric value here makes
                // toInt throw NumberFormatException and aborts the whole batch. Key 180 below
                // behaves the same way.
                178 -> reported.targetHumidity = value.toInt()
                179 -> reported.humidity = toIntValue(value)
                16 -> reported.temperature = toFloatValue(value)
                189 -> reported.pm25 = toFloatOrMin(toFloatValue(value))
                190 -> reported.pm25Extended = toFloatOrMin(toFloatValue(value))
                67 -> reported.swingMode = value
                185 -> reported.operativeMode = value
                182 -> reported.swingMode = value
                54 -> reported.lightMode = value
                // Malformed alert JSON throws from decodeFromString and aborts the batch.
                77 -> reported.alerts = json.decodeFromString(ListSerializer(AlertEntry.serializer()), value)
                81 -> reported.tankState = value
                61 -> reported.fanMode = value
                // Each filter time is stored together with the timestamp of its update, which
                // primaryFilterStatus and secondaryFilterStatus later receive.
                69 -> {
                    reported.primaryFilterTime = toLongValue(value)
                    primaryFilterTimestamp = timestamp
                }

                70 -> {
                    reported.secondaryFilterTime = toLongValue(value)
                    secondaryFilterTimestamp = timestamp
                }

                // toBoolean yields true only for "true" in any case. Every other string is read as
                // false, not as unset.
                71 -> reported.switchOn = value.toBoolean()
                186 -> reported.lightMode = value
                180 -> reported.modelNumber = value.toInt()
                181 -> reported.modelId = value
                72 -> reported.lockState = value
                122 -> {
                    val networkInterface = json.decodeFromString(
                        WellbeingDehumidifierNetworkInterfaceEntity.serializer(),
                        value,
                    )
                    // The link quality is copied into the network interface only when one already
                    // exists on reported. linkQuality is set either way, and only linkQuality is
                    // read later.
                    reported.networkInterface = reported.networkInterface?.copy(
                        linkQualityIndicator = networkInterface.linkQualityIndicator,
                    )
                    reported.linkQuality = networkInterface.linkQualityIndicator
                }

                58 -> reported.scheduleTime = toLongValue(value)
                else -> {}
            }
            key.wireName()
            key.isWritable()
            setOf(PropertyKey.CONNECTION_STATE).contains(key)
        }

        val previousConnectionState = dehumidifier.connectionState
        // Merging with null (no connection update in the batch) is left to ConnectionState.merge.
        val mergedConnectionState = previousConnectionState.merge(connectionState)
        val mergedModelNumber = mergeNumber(dehumidifier.modelNumber, reported.modelNumber)
        val mergedModelId = mergeText(dehumidifier.modelId, reported.modelId)
        // Alerts are kept from the stored model only when all of these hold: the batch has no
        // alert update, the line is Yushan, the batch itself reported this exact model id, and the
        // connection state is unchanged. In every other case they are rebuilt, with a null alert
        // list when the batch had none.
        val alerts =
            if (reported.alerts == null &&
                isYs &&
                reported.modelId == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" &&
                previousConnectionState == mergedConnectionState
            ) {
                dehumidifier.alerts
            } else {
                stateHelper.alerts(
                    reported.alerts,
                    mergedConnectionState,
                    info?.productLine,
                    info?.modelCode,
                    mergedModelNumber,
                    mergedModelId,
                )
            }
        val hasActiveAlert = alerts.any { it.state == AlertState.Active }
        // A batch without a fan mode parses to NotSet, which mergedFanMode replaces with the
        // stored fan mode.
        val fanMode = FanMode.parse(reported.fanMode)
        val reportedMode = DehumidifierMode.fromValue(reported.mode, false, info?.productLine)
        // Modes from the batch are wrapped as TrackedValue and merged with NotSet as the
        // placeholder. The merged mode value then acts as the fallback when parsing the operative
        // mode.
        val mode = dehumidifier.mode.merge(TrackedValue(reportedMode, reportedMode), DehumidifierMode.NotSet)
        val modeValue = mode.value
        val reportedOperativeMode = operativeModeOf(reported.operativeMode, true, modeValue, info?.productLine)
        val operativeMode = dehumidifier.operativeMode.merge(
            TrackedValue(reportedOperativeMode, reportedOperativeMode),
            DehumidifierMode.NotSet,
        )
        // Filter status is built from this batch's timestamp and time, both null when absent, and
        // merged into the stored status.
        val primaryFilter = dehumidifier.primaryFilter.merge(
            primaryFilterStatus(primaryFilterTimestamp, validTime(reported.primaryFilterTime)),
        )
        val secondaryFilter = dehumidifier.secondaryFilter.merge(
            secondaryFilterStatus(secondaryFilterTimestamp, validTime(reported.secondaryFilterTime)),
        )
        val reportedSwingMode = SwingMode.parse(reported.swingMode)
        val swingMode = dehumidifier.swingMode.merge(TrackedValue(reportedSwingMode, reportedSwingMode), SwingMode.NotSet)
        val reportedLightMode = LightMode.parse(reported.lightMode)
        val lightMode = dehumidifier.lightMode.merge(TrackedValue(reportedLightMode, reportedLightMode), LightMode.NotSet)
        val applianceState = mergeText(dehumidifier.applianceState, reported.applianceState)
        val currentSignalQuality = dehumidifier.signalQuality
        // A connected appliance whose stored quality is None becomes Poor no matter what the batch
        // says. Otherwise the batch's quality is used unless it is null or None, in which case the
        // stored quality is kept.
        val mergedSignalQuality =
            if (mergedConnectionState != ConnectionState.Disconnected && currentSignalQuality == SignalQuality.None) {
                SignalQuality.Poor
            } else {
                stateHelper.signalQuality(
                    mergedConnectionState,
                    if (signalQuality == null || signalQuality == SignalQuality.None) {
                        currentSignalQuality
                    } else {
                        signalQuality
                    },
                )
            }
        // Updates do not change updatedAt, so status is derived with the stored timestamp.
        val status = stateHelper.status(
            dehumidifier.status,
            mergedConnectionState,
            modeValue,
            hasActiveAlert,
            applianceState,
            dehumidifier.updatedAt,
        )
        val mergedFanMode = fanMode.takeIf { it != FanMode.NotSet } ?: dehumidifier.fanMode
        val operativeModeValue = operativeMode.value
        val operationControl = stateHelper.operationControl(
            alerts,
            capabilities,
            if (isYs) SettingKey.OperativeMode else SettingKey.Mode,
            modeValue,
            if (isYs) operativeModeValue else modeValue,
            mergedFanMode,
            status,
        )
        val modeControl = stateHelper.modeControl(modeValue, status, alerts, mergedFanMode)
        val fanSpeedControl = stateHelper.fanSpeedControl(status, alerts, mergedFanMode, capabilities, modeValue)
        val reportedHumidity = reported.humidity
        val currentSensorValues = dehumidifier.sensorValues
        // A sensor missing from the batch falls back to the stored sensor reading. If the stored
        // list lacks it too, the value stays null and becomes Float.MIN_VALUE when sensorValues is
        // called.
        val humidity: Float? =
            if (reportedHumidity == Int.MIN_VALUE) {
                findSensorValue(currentSensorValues, SensorType.Humidity)?.value
            } else {
                reportedHumidity.toFloat()
            }
        val reportedPm25 = reported.pm25
        val pm25: Float? =
            if (reportedPm25 == Float.MIN_VALUE) {
                findSensorValue(currentSensorValues, SensorType.PM2_5)?.value
            } else {
                reportedPm25
            }
        val reportedPm25Extended = reported.pm25Extended
        // Standard and extended PM2.5 both fall back to the same stored PM2_5 entry.
        // hasExtendedPm25 decides which of the two is used.
        val pm25Extended: Float? =
            if (reportedPm25Extended == Float.MIN_VALUE) {
                findSensorValue(currentSensorValues, SensorType.PM2_5)?.value
            } else {
                reportedPm25Extended
            }
        val reportedTemperature = reported.temperature
        val temperature: Float? =
            if (reportedTemperature == Float.MIN_VALUE) {
                findSensorValue(currentSensorValues, SensorType.Temp)?.value
            } else {
                reportedTemperature
            }
        val notifications = dehumidifier.notifications?.let { currentNotifications ->
            val freshNotifications = Notifications()
            if (freshNotifications.items.isEmpty()) currentNotifications else freshNotifications
        }
        val region = Region.from(info)
        val particleValue =
            if (hasExtendedPm25) {
                pm25Extended ?: Float.MIN_VALUE
            } else {
                pm25 ?: Float.MIN_VALUE
            }
        // A missing product line is replaced by a fixed fallback string for this call only. The
        // other helper calls receive the nullable product line.
        val productLine = info?.productLine ?: "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        val sensorValues = stateHelper.sensorValues(
            currentSensorValues,
            alerts,
            mergedFanMode,
            humidity ?: Float.MIN_VALUE,
            particleValue,
            temperature ?: Float.MIN_VALUE,
            productLine,
            region,
        )
        val airQuality = stateHelper.airQualityStatus(findSensorValue(sensorValues, SensorType.PM2_5)?.level)
        // A null stored indicator stays null. Otherwise the helper result for reported.indicator
        // replaces it only when that result's value is not NotSet.
        val indicator = dehumidifier.indicator?.let { currentIndicator ->
            val reportedIndicator = stateHelper.indicator(reported.indicator)
            if (reportedIndicator.value != IndicatorValue.NotSet) reportedIndicator else currentIndicator
        }
        // The stored schedule's id and time are kept; only the offset is refreshed from the stored
        // capabilities.
        val schedule = dehumidifier.schedule?.let { currentSchedule ->
            stateHelper.schedule(currentSchedule.id, currentSchedule.time, stateHelper.scheduleOffset(capabilities))
        }
        val fanSpeedOptions = stateHelper.fanSpeedOptions(capabilities, modeValue, alerts)
        val timerControl = stateHelper.timerControl(
            alerts,
            capabilities,
            if (isYs) SettingKey.OperativeMode else SettingKey.Mode,
            modeValue,
            operativeModeValue,
            mergedFanMode,
            status,
        )
        val description = mergeText(dehumidifier.description, reported.description)
        val powerControl = stateHelper.powerControl(status, alerts)
        val cleaningControl = stateHelper.cleaningControl(status, alerts)
        val lockVisibility = stateHelper.lockVisibility(capabilities)
        val sensorVisibility = stateHelper.sensorVisibility(info?.productLine)
        val operationOptions = stateHelper.operationOptions(
            capabilities,
            modeValue,
            if (isYs) operativeModeValue else modeValue,
            if (isYs) SettingKey.OperativeMode else SettingKey.Mode,
        )
        // Lock and switch states keep their stored values when the batch parses to NotSet.
        val lockState = LockState.parse(reported.lockState).takeIf { it != LockState.NotSet } ?: dehumidifier.lockState
        val nightControl = stateHelper.nightControl(status, alerts, mergedFanMode)
        // Same acceptance rule as in withCharge: the value must be reported, meaning not
        // Int.MIN_VALUE, and validTargetHumidity must return it unchanged.
        val reportedTargetHumidity = reported.targetHumidity
        var targetHumidity = dehumidifier.targetHumidity
        if (reportedTargetHumidity != Int.MIN_VALUE) {
            val validTargetHumidity = stateHelper.validTargetHumidity(reportedTargetHumidity)
            if (validTargetHumidity == reportedTargetHumidity) {
                targetHumidity = validTargetHumidity
            }
        }
        val modeVisibility = stateHelper.modeVisibility(modeValue, capabilities, info?.productLine)
        val operativeModeVisibility = stateHelper.operativeModeVisibility(
            capabilities,
            modeValue,
            operativeModeValue,
            SettingKey.Mode,
            info?.productLine,
        )
        // This stores the raw reported humidity; a batch without a humidity update keeps the
        // stored value, as the sensor list keeps the older reading.
        val humidityValue = if (reported.humidity == Int.MIN_VALUE) dehumidifier.humidity else reported.humidity
        val operativeModeControl = stateHelper.operativeModeControl(
            modeValue,
            capabilities,
            status,
            alerts,
            mergedFanMode,
            SettingKey.Mode,
            info?.productLine,
        )
        val switchState =
            SwitchState.parse(reported.switchOn).takeIf { it != SwitchState.NotSet } ?: dehumidifier.switchState
        val muteControl = stateHelper.muteControl(status, alerts, mergedFanMode)
        // The tank state updates only when one is already stored. A batch tank value on an
        // appliance with a null tank state stays null.
        val tankState = dehumidifier.tankState?.let { currentTankState ->
            TankState.parse(reported.tankState).takeIf { it != TankState.NotSet } ?: currentTankState
        }
        val tankControl = stateHelper.tankControl(modeValue, status, alerts, mergedFanMode, info?.productLine)
        // Model number and id are merged before the helper combines them, so a batch carrying only
        // one of the two still uses the stored other.
        val modelNumber = stateHelper.modelNumber(mergedModelId, mergedModelNumber)
        val airQualityText = airQuality?.first

        // name, updatedAt, region, capabilities and variant are not passed here, so they keep the
        // stored values. Batches cannot change them.
        return dehumidifier.copy(
            connectionState = mergedConnectionState,
            status = status,
            applianceState = applianceState,
            description = description,
            fanMode = mergedFanMode,
            powerControl = powerControl,
            mode = mode,
            modeControl = modeControl,
            operativeMode = operativeMode,
            fanSpeedOptions = fanSpeedOptions,
            fanSpeedControl = fanSpeedControl,
            swingMode = swingMode,
            operationControl = operationControl,
            operationOptions = operationOptions,
            tankState = tankState,
            tankControl = tankControl,
            lightVisibility = stateHelper.lightVisibility(info?.productLine),
            signalQuality = mergedSignalQuality,
            sensorValues = sensorValues,
            sensorVisibility = sensorVisibility,
            alerts = alerts,
            hasActiveAlert = hasActiveAlert,
            targetHumidity = targetHumidity,
            humidity = humidityValue,
            timerControl = timerControl,
            modeVisibility = modeVisibility,
            operativeModeVisibility = operativeModeVisibility,
            operativeModeControl = operativeModeControl,
            secondaryFilter = secondaryFilter,
            primaryFilter = primaryFilter,
            cleaningControl = cleaningControl,
            lockVisibility = lockVisibility,
            lockState = lockState,
            nightControl = nightControl,
            switchState = switchState,
            muteControl = muteControl,
            modelNumber = modelNumber,
            modelId = mergedModelId,
            lightMode = lightMode,
            notifications = notifications,
            schedule = schedule,
            indicator = indicator,
            airQualityText = airQualityText,
            hasExtendedPm25 = hasExtendedPm25,
            variant = dehumidifier.variant,
        )
    }
}
