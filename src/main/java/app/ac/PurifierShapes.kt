package app.ac

import app.appliance.model.ConnectionState as ConnectivityState
import app.dalvolia.ApplianceDisplayProvider
import app.dalvolia.FilterErrorFactory
import kotlinx.datetime.LocalDateTime
import wellbeing.ConnectionState
import wellbeing.EnableState
import wellbeing.FanMode
import wellbeing.PurifierCapabilities
import wellbeing.PurifierCapabilities3
import wellbeing.PurifierMode
import wellbeing.Visibility
import wellbeing.WellbeingPurifierError
import wellbeing.WellbeingPurifierWorkModeInteractionState
import wellbeing.WellbeingPurifierWorkModeInteractionState3
import wellbeing2.WellbeingPurifierA5A7Reported

/*
 * The A5/A7 purifier mapper's calls in the shapes it makes them, handed on to the state factories
 * (app.dalvolia) and models (wellbeing) in the shapes they take.
 */

/** The connection status of the same name; an updating appliance is online (Connected). */
internal fun ConnectivityState.toConnectionStatus(): appliance.ConnectionState = when (this) {
    ConnectivityState.Connected, ConnectivityState.Updating -> appliance.ConnectionState.Connected
    ConnectivityState.Disconnected -> appliance.ConnectionState.Disconnected
    ConnectivityState.Connecting -> appliance.ConnectionState.Connecting
    ConnectivityState.NotSet -> appliance.ConnectionState.NotSet
}

/** The purifier mode of this work mode: the manual speeds (Quiet, Intensive) are Manual. */
internal fun FanMode.toPurifierMode(): PurifierMode = when (this) {
    FanMode.Auto -> PurifierMode.Auto
    FanMode.Manual, FanMode.Quiet, FanMode.Intensive -> PurifierMode.Manual
    FanMode.PowerOff -> PurifierMode.PowerOff
    FanMode.NotSet, FanMode.Unknown -> PurifierMode.Unknown
}

/** [ApplianceDisplayProvider.resolveApplianceState] for the purifier's connection state and work mode. */
internal fun ApplianceDisplayProvider.resolveApplianceState(
    currentState: ConnectionState,
    connectionState: ConnectivityState,
    workMode: FanMode,
    hasError: Boolean,
    modelCode: String?,
    created: LocalDateTime,
    applianceID: String
): ConnectionState = resolveApplianceState(
    currentState,
    connectionState.toConnectionStatus(),
    workMode.toPurifierMode(),
    hasError,
    modelCode,
    created,
    applianceID
)

/** [FilterErrorFactory.buildAirDimensionErrors] where the connection state may be unknown (null: not set). */
internal fun FilterErrorFactory.buildAirDimensionErrors(
    report: WellbeingPurifierA5A7Reported?,
    connectivityState: ConnectivityState?,
    humidityScaling: Float?,
    canOrderFromWebshop: Boolean,
): List<WellbeingPurifierError> =
    buildAirDimensionErrors(report, connectivityState ?: ConnectivityState.NotSet, humidityScaling, canOrderFromWebshop)

/** The model's capabilities in the factory's shape: a readable ionizer is one the model has. */
internal fun PurifierCapabilities.toCapabilities3(): PurifierCapabilities3 = PurifierCapabilities3(
    turboScale = minFanSpeed,
    maxManualSpeed = maxFanSpeed,
    hasIonizer = hasIonizer,
    hasEvsaTec = hasVocFilter,
    canReadIonizer = hasIonizer,
    canUserChangeIonizer = canUserChangeIonizer,
    canControlAutoIonizer = false,
    hasTargetHumidity = hasHumidity,
    hasUVLight = hasUVLight,
)

/** The factory's capabilities in the model's shape: the ionizer counts where it can be read. */
internal fun PurifierCapabilities3.toPurifierCapabilities(): PurifierCapabilities = PurifierCapabilities(
    turboScale,
    maxManualSpeed,
    hasEvsaTec,
    hasEvsaTec,
    hasIonizer && canReadIonizer,
    canUserChangeIonizer,
    hasTargetHumidity,
    false,
    hasUVLight
)

@JvmName("toPurifierCapabilitiesOrNull")
internal fun PurifierCapabilities3?.toPurifierCapabilities(): PurifierCapabilities? = this?.toPurifierCapabilities()

/** [FilterErrorFactory.resolveVisibility] for the model's capabilities. */
internal fun FilterErrorFactory.resolveVisibility(caps: PurifierCapabilities?): Visibility =
    resolveVisibility(caps?.toCapabilities3())

/** [FilterErrorFactory.resolveFeatureState] for the model's capabilities. */
internal fun FilterErrorFactory.resolveFeatureState(
    fanMode: FanMode,
    connectionState: ConnectionState,
    errors: List<WellbeingPurifierError>,
    caps: PurifierCapabilities?
): EnableState = resolveFeatureState(fanMode, connectionState, errors, caps?.toCapabilities3())

/** The control states in the model's order: power on/off, auto, manual (the factory's mode, feature, power). */
internal fun WellbeingPurifierWorkModeInteractionState3.toInteractionState(): WellbeingPurifierWorkModeInteractionState =
    WellbeingPurifierWorkModeInteractionState(modeState, featureState, powerState)

/** Whether the purifier's capabilities name an odour (VOC) filter; unknown capabilities say no. */
internal fun wellbeing.WellbeingPurifierA5A7.hasVocFilter(): Boolean = capabilities?.hasVocFilter == true

/**
 * The region of the stored appliance data, as [market.Market.findRegion] reads it from an
 * appliance: its market code by entry name, ignoring case; NotSet when there is none.
 */
internal fun regionOf(calneTec: app.appliance.model.CalneTec?): market.Market {
    val code = calneTec?.marketCode?.trim() ?: return market.Market.NotSet
    return market.Market.entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: market.Market.NotSet
}

/** The merge rule of a reported date: the [incoming] one, unless it is still the unset date. */
internal fun app.ui11.BooleanConverter.pickDateTime(existing: LocalDateTime, incoming: LocalDateTime): LocalDateTime =
    if (incoming == app.dates.DefaultDates.UNSET) existing else incoming

/**
 * The readings [base] with each one that [updates] has again (same type) replaced by the update;
 * a reading with no update stays, and updates of types not in [base] are dropped.
 */
internal fun app.ui10.MenuItemBuilder.replaceMatchingArguments(
    base: List<wellbeing.SensorValue>,
    updates: List<wellbeing.SensorValue>?
): List<wellbeing.SensorValue> {
    if (updates.isNullOrEmpty()) return base
    return base.map { reading -> updates.find { it.type == reading.type } ?: reading }
}

/**
 * The A5/A7 purifier's reading cards, built by [ApplianceDisplayProvider.buildDimensions] from the
 * readings it reports (PM2.5, humidity, temperature, TVOC, eCO2; a reading of Float.MIN_VALUE is
 * not reported), each keeping the history of its card in [dimensions]. The purifier reports no
 * indoor air quality index and no target humidity; PM1 and PM10 have no card of the provider's.
 */
internal fun ApplianceDisplayProvider.buildItems(
    dimensions: List<wellbeing.SensorValue>,
    type: app.appliance.model.ApplianceType,
    market: market.Market,
    workMode: FanMode,
    errors: List<WellbeingPurifierError>,
    calneTec: app.appliance.model.CalneTec?,
    pm1: Float,
    pm25: Float,
    pm10: Float,
    humidity: Float,
    temperature: Float,
    tvoc: Float,
    eco2: Float,
    hasVocFilter: Boolean,
    created: LocalDateTime?
): List<wellbeing.SensorValue> = buildDimensions(
    dimensions = dimensions,
    applianceType = type,
    model = market,
    workMode = workMode.toPurifierMode(),
    applianceState = wellbeing.ApplianceState.Unknown,
    forwardingErrors = errors,
    calneTec = calneTec,
    humidityReading = humidity,
    temperatureReading = temperature,
    pm25Reading = pm25,
    tvocReading = tvoc,
    iaqReading = Float.MIN_VALUE,
    eco2Reading = eco2,
    humidityTarget = Float.MIN_VALUE,
    isOnboardingPending = false,
    lastCommandUpdate = created
)

/** [ApplianceDisplayProvider.buildUnavailableError] for the appliance's connection state. */
internal fun ApplianceDisplayProvider.Companion.buildUnavailableError(connectionState: ConnectivityState): List<WellbeingPurifierError> =
    buildUnavailableError(connectionState.toConnectionStatus())
