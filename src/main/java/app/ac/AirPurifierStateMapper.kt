/*
 * Maps air-purifier appliance data into WellbeingPurifierA5A7 models and merges later updates into
 * an existing model. withEntity builds a fresh model from a stored entity. withLines folds a batch
 * of name/value metrics into the current model, and withCharge merges one full model into another.
 * updateSchedule and updateScheduleRange rewrite one sensor's value or its per-period samples.
 * Every build and merge path runs the same chain: errors first, then the active-error flag, work
 * mode and appliance state from merger.resolveApplianceState, then the button, mode, power,
 * switch, feature and visibility states that calculator derives from those. The webshop flag comes
 * from the AppState store, which appStateStore resolves lazily through getKoin, so the Koin
 * container must hold that store before the first build or metric merge.
 */
package app.ac

import app.dalvolia.ApplianceDisplayProvider
import app.dalvolia.FilterErrorFactory
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState as ConnectivityState
import app.capabilities.Capabilities
import app.care.debugmenu.AppState
import app.dates.DefaultDates
import app.di.Deserializer
import org.koin.core.Koin as HealthState
import L7.ApplianceEntity
import app.features.Feature
import app.home.product.SignalQuality
import app.observer.Observer
import app.payments.ops.PaymentOperations as FanSpeedParser
import app.properties.DeviceProperty
import app.screens2.SettingsScreens3
import app.socket2.MetricsEntity
import app.store.StateStore
import app.ui10.MenuItemBuilder
import app.ui10.Temperature
import app.ui10.containsErrorCode
import app.ui11.BooleanConverter
import app.ui11.ItemUtils
import app.ui11.StringNormalizer
import app.update.UpdateStateObserver
import wellbeing.ConnectionState as ApplianceState
import wellbeing.ConnectionStatusLevel
import wellbeing.ScheduleEditor as DateRangeCalculator
import wellbeing.EnableState
import wellbeing.FanMode
import market.Market
import wellbeing.Period
import wellbeing.SensorErrorCode
import wellbeing.SensorSample
import wellbeing.SensorType
import wellbeing.UpdateState
import wellbeing.Visibility
import wellbeing.WellbeingPurifierA5A7
import wellbeing.WellbeingPurifierTaskCapabilities
import wellbeing.WellbeingPurifierWorkModeInteractionState
import wellbeing2.WellbeingPurifierA5A7Entity
import wellbeing2.WellbeingPurifierA5A7Reported
import wellbeing2.WellbeingPurifierA5A7ReportedWrapper

/**
 * Apart from its two collaborators, the only field is the lazily resolved store, so calls share no
 * mutable state of their own. calculator supplies error lists, filter info and the derived button
 * and mode states, while merger resolves appliance state, builds sensor items and produces the
 * description.
 */
internal class AirPurifierStateMapper(
    private val calculator: FilterErrorFactory,
    private val merger: ApplianceDisplayProvider
) : Deserializer, FanSpeedParser, DateRangeCalculator {

    /**
     * Resolved on first access rather than at construction, so the mapper can exist before the
     * store is looked up. SYNCHRONIZED makes concurrent first accesses share a single lookup.
     */
    private val appStateStore: StateStore<AppState> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<StateStore<AppState>>()
    }

    /**
     * Returns the appliance unchanged and ignores capabilities, so a null input gives a null
     * result.
     */
    override fun withOrigin(appliance: Appliance?, capabilities: Capabilities): Appliance? {
        return appliance
    }

    /**
     * A null input returns null, but the plain cast throws ClassCastException for a non-null
     * appliance of another type. If no sensor has valueType, the source comes back unchanged.
     * Otherwise every sensor of that type becomes a copy of the first match with the new value as
     * a Float; for example, 40 is stored as 40.0f.
     */
    override fun updateSchedule(appliance: Appliance?, valueType: SensorType, newScheduledValue: Int): Appliance? {
        val source = appliance as WellbeingPurifierA5A7? ?: return null
        val match = source.sensorValues.firstOrNull { it.sensorType == valueType } ?: return source
        val updated = match.copy(value = newScheduledValue.toFloat())
        return source.copy(
            sensorValues = source.sensorValues.map {
                when {
                    it.sensorType == valueType -> updated
                    else -> it
                }
            }
        )
    }

    override fun updateScheduleRange(
        appliance: Appliance?,
        indoorValues: List<*>,
        outdoorValues: List<*>,
        valueType: SensorType,
        period: Period
    ): Appliance? {
        // Follows the same rules as updateSchedule: a null input gives null, another appliance
        // type throws on the cast, and a missing sensor type returns the source untouched.
        val source = appliance as WellbeingPurifierA5A7? ?: return null
        val sensor = source.sensorValues.firstOrNull { it.sensorType == valueType } ?: return source
        // Entries that are not SensorSample are dropped without error. Each indoor sample's value
        // goes through Temperature.convert with a second argument of 9500.0f (38 times 250), while
        // outdoor samples are stored as given.
        val indoorSamples = indoorValues.filterIsInstance<SensorSample>().map { sample -> sample.copy(value = Temperature.convert(sample.value, 38.0f * 250.0f)) }
        val updated = sensor.copy(
            colorRanges = HashMap<Period, List<SensorSample>>().apply {
                putAll(sensor.indoorSamples)
                put(period, indoorSamples)
            },
            rangeLabels = HashMap<Period, List<SensorSample>>().apply {
                putAll(sensor.outdoorSamples)
                put(period, outdoorValues.filterIsInstance<SensorSample>())
            }
        )
        return source.copy(
            sensorValues = source.sensorValues.map {
                when {
                    it.sensorType == valueType -> updated
                    else -> it
                }
            }
        )
    }

    /**
     * Builds a model only when the entity is the A5A7 type and has an id, appliance data and a
     * name. Any missing piece returns null instead of a partial model.
     */
    override fun withEntity(source: ApplianceEntity, storedAppliance: CalneTec?, observer: Observer?): Appliance? {
        val entity = source as? WellbeingPurifierA5A7Entity ?: return null
        val applianceId = entity.applianceId ?: return null
        val applianceData = entity.applianceData ?: return null
        if (applianceData.name == null) {
            return null
        }
        // The device type used for sensors, fan-speed clamping and the description comes from the
        // entity's modelName. The capabilities further down use the stored appliance's modelId
        // instead.
        val modelType = calculator.deviceTypeFor(applianceData.modelName)
        val reported: WellbeingPurifierA5A7Reported? = entity.properties?.reported
        // Parsed once here and shared by the error list, the appliance state and the firmware
        // update state, so all three see the same connection state.
        val connectionState = ConnectivityState.parse(entity.connectionState)
        // The webshop flag feeds the error list, the particle filter info and hasWebshop, so all
        // three agree within one build.
        val isWebshopAvailable = appStateStore.currentState().webshopState.isEnabled(applianceId, Feature.FilterWebshop)
        val errors = calculator.buildAirDimensionErrors(reported, connectionState, reported?.pm25, isWebshopAvailable)
        // The NIU counts as responding unless the error list holds SensorErrorCode.Unavailable.
        // That flag gates both the VOC and the particle filter info.
        val isNiuResponding = errors.containsErrorCode(SensorErrorCode.Unavailable).not()
        val vocFilter = calculator.buildVocFilterInfo(reported, isNiuResponding)
        // Only errors whose nucleoState is Active set hasErrors. Errors at other levels stay in
        // the list but do not count here.
        val hasErrors = errors.any { it.nucleoState == ConnectionStatusLevel.Active }
        val workMode = FanMode.parse(reported?.workMode)
        // A missing firmware or version string becomes empty rather than null, because the model
        // and the update observer take non-null strings.
        val frmVerNiu = reported?.frmVerNIU ?: ""
        val vmNoNIU = reported?.vmNoNIU ?: ""
        val created = applianceData.createdAt ?: DefaultDates.UNSET
        // A fresh model has no earlier state, so ApplianceState.Unknown is passed as the previous
        // one.
        val applianceState = merger.resolveApplianceState(
            ApplianceState.Unknown,
            connectionState,
            workMode,
            hasErrors,
            frmVerNiu,
            created,
            applianceId
        )
        val capabilities = calculator.buildFeatureFlags(calculator.deviceTypeFor(storedAppliance?.modelId), vocFilter)
        // Every model built here gets the same fixed fan-speed range of 1 to 5.
        val fanSpeedCapabilities = WellbeingPurifierTaskCapabilities(minFanSpeed = 1, maxFanSpeed = 5)
        val market = regionOf(storedAppliance)
        // Passes an empty prior list, so every sensor item is built new. Readings absent from
        // reported become 0.0f.
        val sensorValues = merger.buildItems(
            emptyList(),
            modelType,
            market,
            workMode,
            errors,
            storedAppliance,
            reported?.pm1 ?: 0.0f,
            reported?.pm25 ?: 0.0f,
            reported?.pm10 ?: 0.0f,
            reported?.humidity ?: 0.0f,
            reported?.temperature ?: 0.0f,
            reported?.tvoc ?: 0.0f,
            reported?.eCO2 ?: 0.0f,
            capabilities.hasVocFilter,
            created
        )
        // The PM2.5 item's color feeds the description. If the list has no PM2.5 item, null is
        // passed as the color.
        val pm25Value = MenuItemBuilder.findTypeArgument(sensorValues, SensorType.PM2_5)
        val region = regionOf(storedAppliance)
        val description = merger.getDescription(
            modelType,
            storedAppliance?.displayName,
            pm25Value?.color,
            region,
            SensorType.PM2_5,
            capabilities.hasVocFilter
        )
        // isOwner starts false and applianceVisibility Visible. fwUpdateState is null unless the
        // observer is an UpdateStateObserver, which is given UpdateState.UPDATING as the prior
        // state.
        return WellbeingPurifierA5A7(
            deviceId = applianceId,
            nativeName = applianceData.name ?: "",
            deviceType = modelType,
            created = created,
            calneTec = storedAppliance,
            connectionState = connectionState,
            isOwner = false,
            iconName = "iconAspenAirPurifier",
            errors = errors,
            state = applianceState,
            market = market,
            frmVerNIU = frmVerNiu,
            workMode = workMode,
            interactionState = calculator.buildButtonStates(workMode, applianceState, errors).toInteractionState(),
            fanSpeed = ApplianceDisplayProvider.clampLevel(modelType, reported?.fanSpeed),
            fanModeState = calculator.resolveModeState(workMode, applianceState, errors),
            safetyLock = reported?.safetyLock,
            switchState = calculator.resolveSwitchState(applianceState, errors),
            ionizer = reported?.ionizer,
            featureState = calculator.resolveFeatureState(workMode, applianceState, errors, capabilities),
            visibility = calculator.resolveVisibility(capabilities),
            signalStrength = SignalQuality.fromName(reported?.signalStrength),
            description = description,
            sensorValues = sensorValues,
            capabilities = capabilities.toPurifierCapabilities(),
            hasErrors = hasErrors,
            fwUpdateState = (observer as? UpdateStateObserver)?.update(vmNoNIU, connectionState, UpdateState.UPDATING),
            fanSpeedCapabilities = fanSpeedCapabilities,
            particleFilter = calculator.buildParticleFilterInfo(reported, isNiuResponding, isWebshopAvailable),
            vocFilter = vocFilter,
            vmNoMCU = reported?.vmNoMCU ?: "",
            vmNoNIU = reported?.vmNoNIU ?: "",
            lightEnabled = reported?.uiLight,
            powerState = calculator.resolvePowerState(workMode, applianceState, errors),
            applianceVisibility = Visibility.Visible,
            hasWebshop = isWebshopAvailable
        )
    }

    /**
     * Folds one batch of metrics into the current model, or returns null when the batch changes
     * nothing that needs a new model. The plain cast means current must already be a
     * WellbeingPurifierA5A7.
     */
    override fun withLines(current: Appliance, metrics: ArrayList<*>, observer: Observer?): Appliance? {
        val existing = current as WellbeingPurifierA5A7
        // Fields the batch does not mention keep these starting values (null, Int.MIN_VALUE,
        // Float.MIN_VALUE or one fixed string), and the merges further down receive them as they
        // are.
        val reported = WellbeingPurifierA5A7Reported(
            capabilitiesHash = null,
            frmVerNIU = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            workMode = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            fanSpeed = Int.MIN_VALUE,
            uiLight = null,
            safetyLock = null,
            ionizer = null,
            signalStrength = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            tvoc = Float.MIN_VALUE,
            temperature = Float.MIN_VALUE,
            humidity = Float.MIN_VALUE,
            pm1 = Float.MIN_VALUE,
            pm25 = Float.MIN_VALUE,
            pm10 = Float.MIN_VALUE,
            particleFilterLife = Int.MIN_VALUE,
            particleFilterType = Int.MIN_VALUE,
            vocFilterLife = Int.MIN_VALUE,
            vocFilterType = Int.MIN_VALUE,
            vmNoMCU = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            vmNoNIU = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errNfcTagNotPresParticle = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errNfcTagPresNotValidParticle = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errNfcTransceiverParticle = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errNfcTagNotPresVoc = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errNfcTagPresNotValidVoc = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errNfcTransceiverVoc = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errImpellerStuck = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errGasNotResp = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errPmNotResp = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errTempRhNotResp = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            errCommSensorUIBrd = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
            eCO2 = Float.MIN_VALUE,
            capabilities = null
        )
        // Holds what the batch changed outside the reported fields. Connection state, work mode
        // and signal strength stay null unless a metric sets them, and the three flags choose
        // which branch of the final when runs.
        var wrapper = WellbeingPurifierA5A7ReportedWrapper(
            data = reported,
            connectionState = null,
            workMode = null,
            signalStrength = null,
            telemetryChanged = false,
            twinChanged = false,
            connectionStateChanged = false
        )
        // Items that are not MetricsEntity are skipped. A name that DeviceProperty.fromName cannot
        // resolve skips the whole iteration, so it sets none of the flags. If a property appears
        // twice in one batch, the later metric wins.
        for (metric in metrics.filterIsInstance<MetricsEntity>()) {
            val deviceProperty = DeviceProperty.fromName(metric.name) ?: continue
            val value = metric.value
            when (deviceProperty) {
                // Only this metric sets wrapper.connectionState. Without it, the result keeps the
                // existing connection state.
                DeviceProperty.CONNECTION_STATE -> wrapper.connectionState = ConnectivityState.parse(value)
                DeviceProperty.FIRMWARE_VERSION_NIU -> wrapper.data.frmVerNIU = value
                // Work mode is held on the wrapper, and only the twin branch reads it when merging
                // into the existing mode.
                DeviceProperty.WORK_MODE -> wrapper.workMode = FanMode.parse(value)
                DeviceProperty.FAN_SPEED -> reported.fanSpeed = ItemUtils.parseIntOrMin(value)
                // String.toBoolean gives true only for "true" in any letter case. Every other
                // text, such as "1", gives false.
                DeviceProperty.SAFETY_LOCK -> reported.safetyLock = value.toBoolean()
                DeviceProperty.UI_LIGHT -> reported.uiLight = value.toBoolean()
                DeviceProperty.IONIZER -> reported.ionizer = value.toBoolean()
                DeviceProperty.SIGNAL_STRENGTH -> wrapper.signalStrength = SignalQuality.fromName(value)
                DeviceProperty.VM_NO_MCU -> wrapper.data.vmNoMCU = value
                // wrapper.data and reported stay the same object, so assignments made through
                // reported for later metrics in the batch still reach wrapper.data.
                DeviceProperty.VM_NO_NIU -> wrapper.data.vmNoNIU = value
                DeviceProperty.PM2_5 -> reported.pm25 = ItemUtils.parseFloatOrMin(value)
                DeviceProperty.PM1 -> reported.pm1 = ItemUtils.parseFloatOrMin(value)
                DeviceProperty.PM10 -> reported.pm10 = ItemUtils.parseFloatOrMin(value)
                DeviceProperty.TVOC -> reported.tvoc = ItemUtils.parseFloatOrMin(value)
                DeviceProperty.CO2 -> reported.eCO2 = ItemUtils.parseFloatOrMin(value)
                DeviceProperty.HUMIDITY -> reported.humidity = ItemUtils.parseFloatOrMin(value)
                DeviceProperty.TEMP -> reported.temperature = ItemUtils.parseFloatOrMin(value)
                DeviceProperty.FILTER_LIFE_1 -> reported.particleFilterLife = ItemUtils.parseIntOrMin(value)
                DeviceProperty.FILTER_TYPE_1 -> reported.particleFilterType = ItemUtils.parseIntOrMin(value)
                DeviceProperty.FILTER_LIFE_2 -> reported.vocFilterLife = ItemUtils.parseIntOrMin(value)
                // Order within a batch matters here. This branch sets vocFilterLife to 0 only if
                // VOC_FILTER_LIFE did not come earlier, and a later ERR_NFC_TAG_NOT_PRESENT_VOC metric
                // overwrites the "active" flag set below.
                DeviceProperty.FILTER_TYPE_2 -> {
                    val parsed = ItemUtils.parseIntOrMin(value)
                    // Filter type 0 means no VOC filter tag is present
                    if (parsed == 0) {
                        reported.errNfcTagNotPresVoc = "active"
                    }
                    reported.vocFilterType = parsed
                    if (reported.vocFilterLife == Int.MIN_VALUE) {
                        reported.vocFilterLife = 0
                    }
                }
                // Error flags pass through StringNormalizer.normalize before they are stored, and
                // the twin branch hands the filled object to calculator for its error list.
                DeviceProperty.ERR_COMM_SENSOR_UI_BRD -> reported.errCommSensorUIBrd = StringNormalizer.normalize(value)
                DeviceProperty.ERR_NFC_TAG_NOT_PRES_1 -> reported.errNfcTagNotPresParticle = StringNormalizer.normalize(value)
                DeviceProperty.ERR_NFC_TAG_PRES_NOT_VALID_1 -> reported.errNfcTagPresNotValidParticle = StringNormalizer.normalize(value)
                DeviceProperty.ERR_NFC_TRANSCEIVER_1 -> reported.errNfcTransceiverParticle = StringNormalizer.normalize(value)
                DeviceProperty.ERR_NFC_TAG_NOT_PRES_2 -> reported.errNfcTagNotPresVoc = StringNormalizer.normalize(value)
                DeviceProperty.ERR_NFC_PRES_NOT_VALID_2 -> reported.errNfcTagPresNotValidVoc = StringNormalizer.normalize(value)
                DeviceProperty.ERR_NFC_TRANSCEIVER_2 -> reported.errNfcTransceiverVoc = StringNormalizer.normalize(value)
                DeviceProperty.ERR_IMPELLER_STUCK -> reported.errImpellerStuck = StringNormalizer.normalize(value)
                DeviceProperty.ERR_GAS_NOT_RESP -> reported.errGasNotResp = StringNormalizer.normalize(value)
                DeviceProperty.ERR_PM_NOT_RESP -> reported.errPmNotResp = StringNormalizer.normalize(value)
                DeviceProperty.ERR_TEMP_RH_NOT_RESP -> reported.errTempRhNotResp = StringNormalizer.normalize(value)
                else -> {}
            }
            // A single metric can set more than one flag. These checks also run for properties
            // that the when above ignores.
            if (deviceProperty.isTelemetryWsMessage) {
                wrapper.telemetryChanged = true
            }
            if (deviceProperty.isDisplayable) {
                wrapper.twinChanged = true
            }
            // Checking a one-element list is an equality test against CONNECTION_STATE.
            if (listOf(DeviceProperty.CONNECTION_STATE).contains(deviceProperty)) {
                wrapper.connectionStateChanged = true
            }
        }
        // obj is the same reported object the loop filled, read from here on under this name.
        val obj = wrapper.data
        val newConnectionState: ConnectivityState = wrapper.connectionState ?: existing.connectionState
        // Read again for each batch, so a webshop change in the AppState store shows up on the
        // next batch for this deviceId.
        val isWebshopAvailable = appStateStore.currentState().webshopState.isEnabled(existing.deviceId, Feature.FilterWebshop)
        // pickString chooses between the existing value and the batch value. For a field the batch
        // left alone, the batch value is the fixed starting string.
        val frmVerNIU = BooleanConverter.pickString(existing.frmVerNIU, obj.frmVerNIU)
        val existingVmNoNIU = existing.vmNoNIU
        val vmNoNIU = BooleanConverter.pickString(existingVmNoNIU, obj.vmNoNIU)
        // Computed once before the branches and used by both branches that return a model. Without
        // an UpdateStateObserver it is null.
        val fwUpdateState = (observer as? UpdateStateObserver)?.update(vmNoNIU, newConnectionState, existing.fwUpdateState)
        val existingVmNoMCU = existing.vmNoMCU
        val disabled = EnableState.Disabled
        // The telemetry branch wins whenever any telemetry metric arrived, even if twin or
        // connection metrics came in the same batch. Its snapshot holds null for lock, ionizer,
        // light and filters and Int.MIN_VALUE for fan speed, so the batch's values for those
        // fields are not applied and the existing ones are kept.
        return when {
            wrapper.telemetryChanged -> {
                // Readings the batch did not set reach buildItems as Float.MIN_VALUE rather than
                // as the existing readings.
                val sensorValues = MenuItemBuilder.replaceMatchingArguments(
                    existing.sensorValues,
                    merger.buildItems(
                        existing.sensorValues,
                        existing.deviceType,
                        existing.market,
                        existing.workMode,
                        existing.errors,
                        existing.calneTec,
                        obj.pm1,
                        obj.pm25,
                        obj.pm10,
                        obj.humidity,
                        obj.temperature,
                        obj.tvoc,
                        obj.eCO2,
                        existing.capabilities?.hasVocFilter == true,
                        existing.created
                    )
                )
                // Snapshot carrying only the values a telemetry update can change
                val snapshot = existing.copy(
                    deviceId = existing.deviceId,
                    deviceType = existing.deviceType,
                    errors = calculator.buildAirDimensionErrors(null, null, obj.pm25, isWebshopAvailable),
                    state = ApplianceState.Unknown,
                    market = Market.NotSet,
                    frmVerNIU = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
                    workMode = FanMode.Unknown,
                    interactionState = WellbeingPurifierWorkModeInteractionState(disabled, disabled, disabled),
                    fanSpeed = Int.MIN_VALUE,
                    fanModeState = disabled,
                    safetyLock = null,
                    switchState = disabled,
                    ionizer = null,
                    featureState = disabled,
                    visibility = Visibility.Invisible,
                    signalStrength = SignalQuality.None,
                    description = Keys.of("PlaceholderKey"),
                    sensorValues = sensorValues,
                    capabilities = null,
                    hasErrors = false,
                    particleFilter = null,
                    vocFilter = null,
                    vmNoMCU = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
                    vmNoNIU = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
                    lightEnabled = null,
                    powerState = disabled,
                    applianceVisibility = Visibility.Invisible
                )
                // The snapshot's errors come only from the batch PM2.5 reading, with no reported
                // data or connection state, and are then merged with the existing list.
                val errors = ApplianceDisplayProvider.mergeErrors(existing.errors, snapshot.errors)
                val hasErrors = errors.any { it.nucleoState == ConnectionStatusLevel.Active }
                // The snapshot work mode is always FanMode.Unknown here, so the existing mode is
                // merged with Unknown.
                val workMode = existing.workMode.mergeWith(snapshot.workMode)
                // The previous state, the connection state chosen above and the merged error flag
                // feed the new state. Every derived UI state below is computed from that state and
                // the merged errors.
                val applianceState = merger.resolveApplianceState(
                    existing.state,
                    newConnectionState,
                    workMode,
                    hasErrors,
                    frmVerNIU,
                    existing.created,
                    existing.deviceId
                )
                // Telemetry does not change capabilities, so the existing ones, which may be null,
                // drive feature state, visibility and the VOC flag.
                val capabilities = existing.capabilities
                val interactionState = calculator.buildButtonStates(workMode, applianceState, errors).toInteractionState()
                val fanModeState = calculator.resolveModeState(workMode, applianceState, errors)
                val powerState = calculator.resolvePowerState(workMode, applianceState, errors)
                val switchState = calculator.resolveSwitchState(applianceState, errors)
                val featureState = calculator.resolveFeatureState(workMode, applianceState, errors, capabilities)
                val visibility = calculator.resolveVisibility(capabilities)
                val pm25Value = MenuItemBuilder.findTypeArgument(sensorValues, SensorType.PM2_5)
                // The description uses the PM2.5 color from the rebuilt sensor list and the market
                // merged with the snapshot's Market.NotSet.
                val description = merger.getDescription(
                    existing.deviceType,
                    existing.calneTec?.displayName,
                    pm25Value?.color,
                    existing.market.mergeWith(snapshot.market),
                    SensorType.PM2_5,
                    capabilities?.hasVocFilter ?: false
                )
                // The snapshot speed here is always Int.MIN_VALUE. A speed is used only if
                // clampLevel returns it unchanged; otherwise existing.fanSpeed stays. For example,
                // a 3 that clampLevel returns as 3 is taken, while a value it turns into anything
                // else is dropped.
                val snapshotFanSpeed = snapshot.fanSpeed
                val clampedFanSpeed = ApplianceDisplayProvider.clampLevel(existing.deviceType, snapshotFanSpeed)
                existing.copy(
                    connectionState = newConnectionState,
                    errors = errors,
                    state = applianceState,
                    market = existing.market.mergeWith(snapshot.market),
                    frmVerNIU = frmVerNIU,
                    workMode = workMode,
                    interactionState = interactionState,
                    fanSpeed = if (clampedFanSpeed == snapshotFanSpeed) clampedFanSpeed else existing.fanSpeed,
                    fanModeState = fanModeState,
                    safetyLock = snapshot.safetyLock ?: existing.safetyLock,
                    switchState = switchState,
                    ionizer = snapshot.ionizer ?: existing.ionizer,
                    featureState = featureState,
                    visibility = visibility,
                    signalStrength = existing.signalStrength.mergeWith(snapshot.signalStrength),
                    description = description,
                    sensorValues = sensorValues,
                    capabilities = existing.capabilities,
                    hasErrors = hasErrors,
                    fwUpdateState = fwUpdateState,
                    particleFilter = snapshot.particleFilter ?: existing.particleFilter,
                    vocFilter = snapshot.vocFilter ?: existing.vocFilter,
                    vmNoMCU = BooleanConverter.pickString(existingVmNoMCU, snapshot.vmNoMCU),
                    vmNoNIU = BooleanConverter.pickString(existingVmNoNIU, snapshot.vmNoNIU),
                    lightEnabled = snapshot.lightEnabled ?: existing.lightEnabled,
                    powerState = powerState,
                    applianceVisibility = Visibility.Visible
                )
            }
            // Returns null when no metric was telemetry, displayable or a connection state. That
            // includes an empty batch and one whose names all failed to resolve.
            !wrapper.twinChanged && !wrapper.connectionStateChanged -> null
            else -> {
                // Passes wrapper.connectionState as it is, which is null unless the batch held a
                // connection metric, while the appliance state below uses newConnectionState.
                val updatedErrors = calculator.buildAirDimensionErrors(obj, wrapper.connectionState, obj.pm25, isWebshopAvailable)
                val hasErrors = updatedErrors.any { it.nucleoState == ConnectionStatusLevel.Active }
                // As in withEntity, an Unavailable error code marks the NIU as not responding, and
                // that flag gates both filter infos.
                val isNiuResponding = updatedErrors.containsErrorCode(SensorErrorCode.Unavailable).not()
                val vocFilter = calculator.buildVocFilterInfo(obj, isNiuResponding)
                // Snapshot carrying only the values reported by the device twin
                val snapshot = existing.copy(
                    deviceId = existing.deviceId,
                    nativeName = "",
                    deviceType = existing.deviceType,
                    errors = updatedErrors,
                    state = ApplianceState.Unknown,
                    market = Market.NotSet,
                    frmVerNIU = obj.frmVerNIU,
                    interactionState = WellbeingPurifierWorkModeInteractionState(disabled, disabled, disabled),
                    fanSpeed = obj.fanSpeed,
                    fanModeState = disabled,
                    safetyLock = obj.safetyLock,
                    switchState = disabled,
                    ionizer = obj.ionizer,
                    featureState = disabled,
                    visibility = Visibility.Invisible,
                    signalStrength = SignalQuality.fromName(obj.signalStrength),
                    description = Keys.of("PlaceholderKey"),
                    capabilities = calculator.buildFeatureFlags(
                        calculator.deviceTypeFor(existing.calneTec?.modelId),
                        vocFilter
                    ).toPurifierCapabilities(),
                    hasErrors = hasErrors,
                    particleFilter = calculator.buildParticleFilterInfo(obj, isNiuResponding, isWebshopAvailable),
                    vocFilter = vocFilter,
                    vmNoMCU = obj.vmNoMCU,
                    vmNoNIU = obj.vmNoNIU,
                    lightEnabled = obj.uiLight,
                    powerState = disabled,
                    applianceVisibility = Visibility.Invisible
                )
                // Merges the twin-based errors with the existing list, and mergedHasErrors is
                // taken from that merged result.
                val errors = ApplianceDisplayProvider.mergeErrors(existing.errors, snapshot.errors)
                val mergedHasErrors = errors.any { it.nucleoState == ConnectionStatusLevel.Active }
                // wrapper.workMode is null unless the batch had a work-mode metric, and that value
                // is what goes to mergeWith.
                val workMode = existing.workMode.mergeWith(wrapper.workMode)
                val applianceState = merger.resolveApplianceState(
                    existing.state,
                    newConnectionState,
                    workMode,
                    hasErrors,
                    frmVerNIU,
                    existing.created,
                    existing.deviceId
                )
                // Capabilities built from the stored model id and the fresh VOC filter info come
                // first; the existing ones are used only when the snapshot's are null.
                val capabilities = snapshot.capabilities ?: existing.capabilities
                val interactionState = calculator.buildButtonStates(workMode, applianceState, errors).toInteractionState()
                val fanModeState = calculator.resolveModeState(workMode, applianceState, errors)
                val powerState = calculator.resolvePowerState(workMode, applianceState, errors)
                val switchState = calculator.resolveSwitchState(applianceState, errors)
                val featureState = calculator.resolveFeatureState(workMode, applianceState, errors, capabilities)
                val visibility = calculator.resolveVisibility(capabilities)
                // The snapshot was copied from existing without a new sensor list, so both
                // arguments hold existing.sensorValues.
                val updatedSensorValues = MenuItemBuilder.replaceMatchingArguments(existing.sensorValues, snapshot.sensorValues)
                val pm25Value = MenuItemBuilder.findTypeArgument(updatedSensorValues, SensorType.PM2_5)
                // The VOC flag comes from existing.hasVocFilter(), not from the capabilities just
                // chosen.
                val description = merger.getDescription(
                    existing.deviceType,
                    existing.calneTec?.displayName,
                    pm25Value?.color,
                    existing.market.mergeWith(snapshot.market),
                    SensorType.PM2_5,
                    existing.hasVocFilter()
                )
                // Unlike the telemetry branch, this snapshot carries the batch fan speed, so a
                // FAN_SPEED metric takes effect when clampLevel returns it unchanged. Without such
                // a metric, the value is Int.MIN_VALUE and the same check decides.
                val snapshotFanSpeed = snapshot.fanSpeed
                val clampedFanSpeed = ApplianceDisplayProvider.clampLevel(existing.deviceType, snapshotFanSpeed)
                existing.copy(
                    connectionState = newConnectionState,
                    errors = errors,
                    state = applianceState,
                    market = existing.market.mergeWith(snapshot.market),
                    frmVerNIU = frmVerNIU,
                    workMode = workMode,
                    interactionState = interactionState,
                    fanSpeed = if (clampedFanSpeed == snapshotFanSpeed) clampedFanSpeed else existing.fanSpeed,
                    fanModeState = fanModeState,
                    safetyLock = snapshot.safetyLock ?: existing.safetyLock,
                    switchState = switchState,
                    ionizer = snapshot.ionizer ?: existing.ionizer,
                    featureState = featureState,
                    visibility = visibility,
                    signalStrength = existing.signalStrength.mergeWith(snapshot.signalStrength),
                    description = description,
                    sensorValues = updatedSensorValues,
                    capabilities = capabilities,
                    hasErrors = mergedHasErrors,
                    fwUpdateState = fwUpdateState,
                    particleFilter = snapshot.particleFilter ?: existing.particleFilter,
                    vocFilter = snapshot.vocFilter ?: existing.vocFilter,
                    vmNoMCU = BooleanConverter.pickString(existingVmNoMCU, snapshot.vmNoMCU),
                    vmNoNIU = BooleanConverter.pickString(existingVmNoNIU, snapshot.vmNoNIU),
                    lightEnabled = snapshot.lightEnabled ?: existing.lightEnabled,
                    powerState = powerState,
                    applianceVisibility = Visibility.Visible
                )
            }
        }
    }

    /**
     * Merges a complete incoming model into the existing one, and both arguments must be
     * WellbeingPurifierA5A7 or a cast throws. For most optional fields the incoming value wins
     * when it is non-null. fwUpdateState, isOwner and hasWebshop are taken from incoming as they
     * are.
     */
    override fun withCharge(current: Appliance, source: Appliance): Appliance? {
        val existing = current as WellbeingPurifierA5A7
        val incoming = source as WellbeingPurifierA5A7
        val incomingConnectionState = incoming.connectionState
        // Builds an error from the incoming connection state. It is merged with the incoming
        // errors, and that result is then merged with the existing errors.
        val reasonPredicate = ApplianceDisplayProvider.buildUnavailableError(incomingConnectionState)

        val resolvedErrors = ApplianceDisplayProvider.mergeErrors(
            existing.errors,
            ApplianceDisplayProvider.mergeErrors(incoming.errors, reasonPredicate)
        )
        val hasErrors = resolvedErrors.any { it.nucleoState == ConnectionStatusLevel.Active }
        // Connection state, work mode, market and signal strength each call mergeWith on the
        // existing value. Strings and created go through pickString and pickDateTime instead.
        val connectionState = existing.connectionState.mergeWith(incomingConnectionState)
        val workMode = existing.workMode.mergeWith(incoming.workMode)
        val frmVerNIU = BooleanConverter.pickString(existing.frmVerNIU, incoming.frmVerNIU)
        val incomingCreated = incoming.created
        val created = BooleanConverter.pickDateTime(existing.created, incomingCreated)
        val resolvedApplianceState = merger.resolveApplianceState(
            existing.state,
            connectionState,
            workMode,
            hasErrors,
            frmVerNIU,
            created,
            existing.deviceId
        )
        // Incoming capabilities replace the existing ones only when they are non-null.
        val capabilities = incoming.capabilities ?: existing.capabilities

        // Each reading is the first incoming sensor of its type, and a missing type becomes
        // Float.MIN_VALUE, unlike the 0.0f used in withEntity. For example, incoming sensors with
        // only PM1 and PM2_5 give pm10Value Float.MIN_VALUE.
        val updatedSensors = incoming.sensorValues
        val pm1Value = updatedSensors.firstOrNull { it.sensorType == SensorType.PM1 }?.value ?: Float.MIN_VALUE
        val pm25Value = updatedSensors.firstOrNull { it.sensorType == SensorType.PM2_5 }?.value ?: Float.MIN_VALUE
        val pm10Value = updatedSensors.firstOrNull { it.sensorType == SensorType.PM10 }?.value ?: Float.MIN_VALUE
        val humidityValue = updatedSensors.firstOrNull { it.sensorType == SensorType.Humidity }?.value ?: Float.MIN_VALUE
        val temperatureValue = updatedSensors.firstOrNull { it.sensorType == SensorType.Temp }?.value ?: Float.MIN_VALUE
        val tvocValue = updatedSensors.firstOrNull { it.sensorType == SensorType.TVOC }?.value ?: Float.MIN_VALUE
        val eco2Value = updatedSensors.firstOrNull { it.sensorType == SensorType.ECO2 }?.value ?: Float.MIN_VALUE
        val hasVocFilter = capabilities?.hasVocFilter == true
        // The prior list is empty, so the sensor list is rebuilt from the incoming readings. The
        // incoming market is passed here, while the description below uses the merged market.
        val filterConfig = merger.buildItems(
            emptyList(),
            incoming.deviceType,
            incoming.market,
            workMode,
            resolvedErrors,
            incoming.calneTec,
            pm1Value,
            pm25Value,
            pm10Value,
            humidityValue,
            temperatureValue,
            tvocValue,
            eco2Value,
            hasVocFilter,
            created
        )
        // The PM2.5 color for the description comes from the rebuilt list, and it is null if that
        // list has no PM2.5 item.
        val item = MenuItemBuilder.findTypeArgument(filterConfig, SensorType.PM2_5)
        val observeFlow = merger.getDescription(
            incoming.deviceType,
            existing.calneTec?.displayName,
            item?.color,
            existing.market.mergeWith(incoming.market),
            SensorType.PM2_5,
            capabilities?.hasVocFilter ?: false
        )
        // The name is chosen by pickString from the existing and incoming names, like the firmware
        // strings.
        val updatedNativeName = BooleanConverter.pickString(existing.nativeName, incoming.nativeName)
        val incomingFanSpeed = incoming.fanSpeed
        // Clamps with the existing device type. The incoming speed is kept only if clampLevel
        // returns it unchanged; otherwise existing.fanSpeed remains.
        val clampedFanSpeed = ApplianceDisplayProvider.clampLevel(existing.deviceType, incomingFanSpeed)
        return existing.copy(
            nativeName = updatedNativeName,
            connectionState = connectionState,
            isOwner = incoming.isOwner,
            errors = resolvedErrors,
            state = resolvedApplianceState,
            market = existing.market.mergeWith(incoming.market),
            frmVerNIU = frmVerNIU,
            workMode = workMode,
            interactionState = calculator.buildButtonStates(workMode, resolvedApplianceState, resolvedErrors).toInteractionState(),
            fanSpeed = if (clampedFanSpeed == incomingFanSpeed) clampedFanSpeed else existing.fanSpeed,
            fanModeState = calculator.resolveModeState(workMode, resolvedApplianceState, resolvedErrors),
            safetyLock = incoming.safetyLock ?: existing.safetyLock,
            switchState = calculator.resolveSwitchState(resolvedApplianceState, resolvedErrors),
            ionizer = incoming.ionizer ?: existing.ionizer,
            featureState = calculator.resolveFeatureState(workMode, resolvedApplianceState, resolvedErrors, capabilities),
            visibility = calculator.resolveVisibility(capabilities),
            signalStrength = existing.signalStrength.mergeWith(incoming.signalStrength),
            description = observeFlow,
            sensorValues = filterConfig,
            capabilities = capabilities,
            hasErrors = hasErrors,
            fwUpdateState = incoming.fwUpdateState,
            particleFilter = incoming.particleFilter ?: existing.particleFilter,
            vocFilter = incoming.vocFilter ?: existing.vocFilter,
            vmNoMCU = BooleanConverter.pickString(existing.vmNoMCU, incoming.vmNoMCU),
            vmNoNIU = BooleanConverter.pickString(existing.vmNoNIU, incoming.vmNoNIU),
            lightEnabled = incoming.lightEnabled ?: existing.lightEnabled,
            powerState = calculator.resolvePowerState(workMode, resolvedApplianceState, resolvedErrors),
            applianceVisibility = Visibility.Visible,
            hasWebshop = incoming.hasWebshop
        )
    }

    /**
     * Supplies the container for appStateStore's lookup, namely the one SettingsScreens3.getKoin
     * returns.
     */
    override fun getKoin(): HealthState {
        return SettingsScreens3.getKoin()
    }
}
