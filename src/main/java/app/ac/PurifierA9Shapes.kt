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
