package app.ac

import app.api.TextKey
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.home.product.SignalQuality
import kotlinx.datetime.LocalDateTime
import wellbeing.EnableState
import wellbeing.FanMode
import wellbeing.ParticleInfo
import wellbeing.PurifierCapabilities
import wellbeing.SensorValue
import wellbeing.Visibility
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierError
import wellbeing.WellbeingPurifierWorkModeInteractionState

/*
 * The A9 purifier (WellbeingPurifier) under the names app/ac/AirPurifierStateMapper2 gives its
 * fields: the firmware version (frmVerNIU), the button, mode, base and switch states (the work
 * mode, fan speed, safety lock and ionizer interaction states), the VOC visibility (the ionizer
 * visibility), the air quality text (pm25StatusText), the active error flag (hasErrors), the power
 * state and visibility (the light's interaction and visibility states) and the filter status.
 */

internal val WellbeingPurifier.firmwareVersion: String
    get() = frmVerNIU

internal val WellbeingPurifier.filterStatus: ParticleInfo?
    get() = filter

/** A copy of the purifier with the given fields changed, under the mapper's names for them. */
internal fun WellbeingPurifier.with(
    name: String = this.name,
    created: LocalDateTime = this.created,
    connectionState: ConnectionState = this.connectionState,
    isOwner: Boolean = this.isOwner,
    errors: List<WellbeingPurifierError> = this.errors,
    state: wellbeing.ConnectionState = this.state,
    market: wellbeing.Market = this.market,
    firmwareVersion: String = this.frmVerNIU,
    workMode: FanMode = this.workMode,
    buttonState: WellbeingPurifierWorkModeInteractionState = this.workModeInteractionState,
    fanSpeed: Int = this.fanSpeed,
    modeState: EnableState = this.fanSpeedInteractionState,
    safetyLock: Boolean? = this.safetyLock,
    baseState: EnableState = this.safetyLockInteractionState,
    ionizer: Boolean? = this.ionizer,
    switchState: EnableState = this.ionizerInteractionState,
    vocVisibility: Visibility = this.ionizerVisibilityState,
    signalStrength: SignalQuality = this.signalStrength,
    airQuality: TextKey = this.pm25StatusText,
    sensorValues: List<SensorValue> = this.sensorValues,
    capabilities: PurifierCapabilities? = this.capabilities,
    hasActiveError: Boolean = this.hasErrors,
    uiLight: Boolean? = this.uiLight,
    powerState: EnableState = this.uiLightInteractionState,
    visibility: Visibility = this.uiLightVisibilityState,
    filterStatus: ParticleInfo? = this.filter,
    calneTec: CalneTec? = this.calneTec,
): WellbeingPurifier = copy(
    name = name,
    created = created,
    connectionState = connectionState,
    isOwner = isOwner,
    errors = errors,
    state = state,
    market = market,
    frmVerNIU = firmwareVersion,
    workMode = workMode,
    workModeInteractionState = buttonState,
    fanSpeed = fanSpeed,
    fanSpeedInteractionState = modeState,
    safetyLock = safetyLock,
    safetyLockInteractionState = baseState,
    ionizer = ionizer,
    ionizerInteractionState = switchState,
    ionizerVisibilityState = vocVisibility,
    signalStrength = signalStrength,
    pm25StatusText = airQuality,
    sensorValues = sensorValues,
    capabilities = capabilities,
    hasErrors = hasActiveError,
    uiLight = uiLight,
    uiLightInteractionState = powerState,
    uiLightVisibilityState = visibility,
    filter = filterStatus,
    calneTec = calneTec,
)

/** Whether the error is active ([WellbeingPurifierError.state]), as the A9 mapper reads it. */
internal val WellbeingPurifierError.severity: wellbeing.ConnectionStatusLevel
    get() = state

/** This work mode after a report of [reported] (the merge rule of [mergeWith]). */
internal fun FanMode.merge(reported: FanMode?): FanMode = mergeWith(reported)

/** The reading of [type] among [values]; the first one where there are several, null where there is none. */
internal fun app.ui10.MenuItemBuilder.pickSensor(values: List<SensorValue>, type: wellbeing.SensorType): SensorValue? =
    values.firstOrNull { it.type == type }

/** [ApplianceDisplayProvider.resolveApplianceState] under the A9 mapper's name for it. */
internal fun app.dalvolia.ApplianceDisplayProvider.resolveState(
    currentState: wellbeing.ConnectionState,
    connectionState: ConnectionState,
    workMode: FanMode,
    hasError: Boolean,
    modelCode: String?,
    created: LocalDateTime,
    applianceID: String
): wellbeing.ConnectionState = resolveApplianceState(currentState, connectionState, workMode, hasError, modelCode, created, applianceID)

/** The control states in the model's order (power on/off, auto, manual), from the A9 factory's (power, sleep, ionizer). */
internal fun wellbeing.WellbeingPurifierWorkModeInteractionState2.toInteractionState(): WellbeingPurifierWorkModeInteractionState =
    WellbeingPurifierWorkModeInteractionState(powerState, sleepState, ionizerState)

/** [app.dalvolia.ApplianceStateMapper.Companion.resolveButtonStates] for the purifier's work mode, in the model's shape. */
internal fun app.dalvolia.ApplianceStateMapper.Companion.resolveButtonStates(
    mode: FanMode,
    state: wellbeing.ConnectionState,
    errors: List<WellbeingPurifierError>
): WellbeingPurifierWorkModeInteractionState = resolveButtonStates(mode.toPurifierMode(), state, ArrayList(errors)).toInteractionState()

/** [app.dalvolia.ApplianceStateMapper.Companion.resolveModeState] for the purifier's work mode. */
internal fun app.dalvolia.ApplianceStateMapper.Companion.resolveModeState(
    mode: FanMode,
    state: wellbeing.ConnectionState,
    errors: List<WellbeingPurifierError>
): EnableState = resolveModeState(mode.toPurifierMode(), state, ArrayList(errors))

/** [app.dalvolia.ApplianceStateMapper.Companion.resolvePowerState] for the purifier's work mode. */
internal fun app.dalvolia.ApplianceStateMapper.Companion.resolvePowerState(
    mode: FanMode,
    state: wellbeing.ConnectionState,
    errors: List<WellbeingPurifierError>
): EnableState = resolvePowerState(mode.toPurifierMode(), state, ArrayList(errors))

/** [app.dalvolia.ApplianceStateMapper.Companion.resolveSwitchState] for the purifier's work mode. */
internal fun app.dalvolia.ApplianceStateMapper.Companion.resolveSwitchState(
    mode: FanMode,
    state: wellbeing.ConnectionState,
    errors: List<WellbeingPurifierError>,
    isOn: Boolean
): EnableState = resolveSwitchState(mode.toPurifierMode(), state, ArrayList(errors), isOn)

/** The market of the same name ([market.Market]); NotSet where it names none. */
internal fun wellbeing.Market.toMarket(): market.Market =
    market.Market.entries.firstOrNull { it.name == name } ?: market.Market.NotSet

/**
 * The A9 purifier's reading cards ([app.dalvolia.ApplianceStateMapper.createDimensions]) from the
 * readings it reports: PM2.5, humidity, temperature and TVOC have cards; the purifier reports no
 * indoor air quality index and no eCO2 (Float.MIN_VALUE: not reported), and PM1 and PM10 have no
 * card of the factory's. The cards are built as for an onboarded purifier; the ionizer flag the
 * mapper passes ([ionizerFlag]) changes no card.
 */
internal fun app.dalvolia.ApplianceStateMapper.createDimensions(
    dimensions: List<SensorValue>?,
    type: app.appliance.model.ApplianceType,
    market: market.Market,
    workMode: FanMode,
    errors: List<WellbeingPurifierError>,
    calneTec: CalneTec?,
    pm1: Float,
    pm25: Float,
    pm10: Float,
    humidity: Float,
    temperature: Float,
    tvoc: Float,
    ionizerFlag: Boolean,
    lastUpdate: LocalDateTime?
): List<SensorValue> = createDimensions(
    dimensions = dimensions,
    type = type,
    model = market,
    workMode = workMode.toPurifierMode(),
    errors = ArrayList(errors),
    calneTec = calneTec,
    humidityReading = humidity,
    temperatureReading = temperature,
    pm25Reading = pm25,
    tvocReading = tvoc,
    iaqReading = Float.MIN_VALUE,
    eco2Reading = Float.MIN_VALUE,
    isOnboardingPending = false,
    lastCommandUpdate = lastUpdate
)

/** [createDimensions] for the model's market. */
internal fun app.dalvolia.ApplianceStateMapper.createDimensions(
    dimensions: List<SensorValue>?,
    type: app.appliance.model.ApplianceType,
    market: wellbeing.Market,
    workMode: FanMode,
    errors: List<WellbeingPurifierError>,
    calneTec: CalneTec?,
    pm1: Float,
    pm25: Float,
    pm10: Float,
    humidity: Float,
    temperature: Float,
    tvoc: Float,
    ionizerFlag: Boolean,
    lastUpdate: LocalDateTime?
): List<SensorValue> = createDimensions(
    dimensions, type, market.toMarket(), workMode, errors, calneTec, pm1, pm25, pm10, humidity, temperature, tvoc, ionizerFlag, lastUpdate
)

/** The A9 factory's capabilities in the model's shape, field by field of the same name; the ionizer button is the ionizer the user can change. */
internal fun wellbeing.PurifierCapabilities2.toPurifierCapabilities(): PurifierCapabilities = PurifierCapabilities(
    minFanSpeedManualA9,
    maxFanSpeedFujiManualA9,
    hasVocSensor,
    false,
    hasIonizerButton,
    hasIonizerButton,
    hasHumidity,
    false,
    hasUVLight
)

/** The model's capabilities in the A9 factory's shape, field by field of the same name. */
internal fun PurifierCapabilities.toCapabilities2(): wellbeing.PurifierCapabilities2 = wellbeing.PurifierCapabilities2(
    minFanSpeedManualA9 = minFanSpeed,
    maxFanSpeedFujiManualA9 = maxFanSpeed,
    hasVocSensor = hasVocSensor,
    hasIaq = false,
    hasHumidity = hasHumidity,
    hasIonizerButton = canUserChangeIonizer,
    hasAutoMode = false,
    hasOscillation = false,
    hasUVLight = hasUVLight
)

/** [app.dalvolia.ApplianceStateMapper.Companion.buildCapabilities] in the model's capabilities shape. */
internal fun app.dalvolia.ApplianceStateMapper.Companion.buildCapabilities(
    currentCapabilities: PurifierCapabilities?,
    filterStatus: ParticleInfo?
): PurifierCapabilities = buildCapabilities(currentCapabilities?.toCapabilities2(), filterStatus).toPurifierCapabilities()

/** [app.dalvolia.ApplianceStateMapper.buildErrorItems] for the appliance's connection state. */
internal fun app.dalvolia.ApplianceStateMapper.buildErrorItems(
    reported: wellbeing2.WellbeingPurifierA9Reported?,
    connectionState: ConnectionState,
    pm25Value: Float?
): List<WellbeingPurifierError> = buildErrorItems(reported, connectionState.toConnectionStatus(), pm25Value)

/** [app.dalvolia.ApplianceStateMapper.Companion.resolveBaseState] for any list of errors. */
internal fun app.dalvolia.ApplianceStateMapper.Companion.resolveBaseState(
    state: wellbeing.ConnectionState,
    errors: List<WellbeingPurifierError>
): EnableState = resolveBaseState(state, ArrayList(errors))

/** This market after a report of [reported]: an absent report keeps it. */
internal fun wellbeing.Market.merge(reported: wellbeing.Market?): wellbeing.Market = reported ?: this

/** This signal strength after a report of [reported] (the merge rule of [mergeWith]). */
internal fun SignalQuality.merge(reported: SignalQuality?): SignalQuality = mergeWith(reported)

/** Whether a line of this property changes the readings (a telemetry message), as the A5/A7 mapper reads it. */
internal fun app.properties.DeviceProperty.affectsSensors(): Boolean = isTelemetryWsMessage

/** Whether a line of this property changes what the purifier shows (a displayable twin value). */
internal fun app.properties.DeviceProperty.affectsStatus(): Boolean = isDisplayable

/** The region of the stored appliance data: its market code. */
internal val CalneTec.region: String
    get() = marketCode

/**
 * The readings [base] with each one that [updates] has again (same type) replaced by the update,
 * followed by the updates of types [base] lacks; a reading missing from [updates] keeps its value.
 */
internal fun app.ui10.MenuItemBuilder.mergeValues(base: List<SensorValue>, updates: List<SensorValue>): List<SensorValue> =
    base.map { reading -> updates.find { it.type == reading.type } ?: reading } +
        updates.filter { update -> base.none { it.type == update.type } }

/** The air quality text of the purifier ([app.dalvolia.ApplianceDisplayProvider.getDescription]). */
internal fun app.dalvolia.ApplianceDisplayProvider.buildAirQuality(
    type: app.appliance.model.ApplianceType,
    region: String?,
    cardColor: app.card.CardColor?,
    market: market.Market,
    sensorType: wellbeing.SensorType,
    isOnline: Boolean
): TextKey = getDescription(type, region, cardColor, market, sensorType, isOnline)

/** [buildAirQuality] for the model's market. */
internal fun app.dalvolia.ApplianceDisplayProvider.buildAirQuality(
    type: app.appliance.model.ApplianceType,
    region: String?,
    cardColor: app.card.CardColor?,
    market: wellbeing.Market,
    sensorType: wellbeing.SensorType,
    isOnline: Boolean
): TextKey = getDescription(type, region, cardColor, market.toMarket(), sensorType, isOnline)

/*
 * The reported capabilities under the names the A9 mapper reads them by, paired with the model's
 * capability each one sets: VOC sensor (tvoc), ionizer, humidity and tasks.
 */
internal val wellbeing2.WellbeingPurifierCapabilitiesEntity.pm10Sensor: Any?
    get() = tvoc

internal val wellbeing2.WellbeingPurifierCapabilitiesEntity.vocSensor: Any?
    get() = ionizer

internal val wellbeing2.WellbeingPurifierCapabilitiesEntity.filterSettings: Any?
    get() = humidity

internal val wellbeing2.WellbeingPurifierCapabilitiesEntity.fanSettings: Any?
    get() = tasks

/** The reported NIU firmware version ([wellbeing2.WellbeingPurifierA9Reported.frmVerNIU]). */
internal var wellbeing2.WellbeingPurifierA9Reported.firmwareVersion: String
    get() = frmVerNIU
    set(value) {
        frmVerNIU = value
    }
