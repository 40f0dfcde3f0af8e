package app.fridge.state

import account.model.TemperatureUnit
import app.alerts.AlertEntry
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.coldstorage.DrinksTimerState
import app.coldstorage.EnabledState
import app.coldstorage.FeedbackSound
import app.coldstorage.FilterInfo
import app.coldstorage.FoodProgramDescription
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.coldstorage.IceMakerState
import app.coldstorage.MidDrawerCavityState
import app.coldstorage.PowerState
import app.coldstorage.WaterFilterInfo
import app.optimistic.ApplianceRepository
import app.ui10.FridgeUtils
import appliance.state.LockState
import appliance.state.MelroZa
import appliance.state.WashQuality
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import componentvalue.ComponentValue
import app.device.UnitConverter
import app.filter.Temperature
import app.coldstorage.GenesiAirFilter
import app.coldstorage.MDR4AirFilter
import kotlin.time.Duration
import app.fridge2.FridgeEntity
import app.alerts.ReportedProperties
import app.alerts.Reported
import app.alerts.ReportComponent
import app.cache.LoggingHelper
import app.capabilities.EcpCapabilitiesStepProgramOption
import app.capabilities.EcpCapabilitiesSwitchProgramOption
import app.capabilities.EcpCapabilitiesTemperatureOption
import app.logging.Logger2

/** The fridge factory's logger (see LoggingHelper.getLogger), under the name the fridge mapper logs by. */
internal fun LoggingHelper.logger(): Logger2 = getLogger()

/** A copy of the step option with other inclusive bounds ([boundaryHighInclusive] is its max, [boundaryLowInclusive] its min). */
internal fun EcpCapabilitiesStepProgramOption.copy(
    boundaryHighInclusive: Int? = max,
    boundaryLowInclusive: Int? = min,
): EcpCapabilitiesStepProgramOption = copy(max = boundaryHighInclusive, min = boundaryLowInclusive, access = access)

/** A copy of the temperature option with the range [max] to [min] and the default [default] (see copyWithLimits). */
internal fun EcpCapabilitiesTemperatureOption.setRange(max: Double?, min: Double?, default: Double?): EcpCapabilitiesTemperatureOption =
    EcpCapabilitiesTemperatureOption.copyWithLimits(this, max, min, default)

/*
 * The fridge appliance under the names the fridge mapper gives its parts: the mapper's [FridgeAppliance]
 * calls and copies map onto the fridge model's own fields (fdNumber is its id, nickName its name,
 * applianceState its product state, alertList its alerts ...). The model keeps no model number,
 * service point or UI write access, so those the mapper passes are not stored.
 */

/** The fridge's id (its fd number), under the name the fridge mapper reads it by. */
internal val FridgeAppliance.fdNumber: String
    get() = id

/** The fridge's appliance type, under the name the fridge mapper reads it by. */
internal val FridgeAppliance.applianceType: ApplianceType
    get() = type

/** How long the mid drawer's food program runs, under the name the fridge mapper reads it by. */
internal val FridgeAppliance.midDrawerFoodProgramDurationInSeconds: Long
    get() = foodProgramTimeLeft

/** A fridge as the fridge mapper builds it from the cloud's data; it is created now. */
@Suppress("UNCHECKED_CAST")
internal fun FridgeAppliance(
    fdNumber: String,
    modelNumber: String,
    applianceType: ApplianceType,
    nickName: String,
    calneTec: CalneTec?,
    connectionState: ConnectionState,
    applianceState: MelroZa,
    remoteControl: LockState,
    componentsManager: ApplianceRepository,
    alertList: List<*>,
    chillCavity: FridgeCavity?,
    freezerCavity: FridgeCavity?,
    middleDrawerCavity: MidDrawerCavityState?,
    iceMaker: IceMakerState?,
    airFilter: FilterInfo?,
    waterFilter: WaterFilterInfo?,
    chillDrinksData: DrinksTimerState?,
    isChildLockActive: Boolean?,
    isUiLockMode: Boolean?,
    isEnergySavingModeActive: Boolean?,
    restMode: EnabledState?,
    keySoundTone: FeedbackSound?,
    vacationMode: PowerState,
    sabbathModeState: PowerState?,
    accentLightState: PowerState?,
    preferredTemperatureUnit: TemperatureUnit,
    recentMidDrawerFoodProgram: FoodProgramDescription?,
    midDrawerFoodProgramDurationInSeconds: Long,
    factoryResetAllowed: Boolean,
    linkQuality: WashQuality,
    servicePointId: String?,
): FridgeAppliance = FridgeAppliance(
    id = fdNumber,
    name = nickName,
    type = applianceType,
    created = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    calneTec = calneTec,
    connectionState = connectionState,
    productState = applianceState,
    remoteControlState = remoteControl,
    componentsManager = componentsManager,
    alerts = alertList as List<AlertEntry>,
    chillCavity = chillCavity,
    freezerCavity = freezerCavity,
    midDrawerCavity = middleDrawerCavity,
    iceMaker = iceMaker,
    airFilter = airFilter as FridgeUtils?,
    waterFilter = waterFilter,
    chillDrinksData = chillDrinksData,
    uiLockState = isChildLockActive,
    ui2LockState = isUiLockMode,
    isEcoModeOn = isEnergySavingModeActive,
    restModeState = restMode,
    soundTone = keySoundTone,
    vacationMode = vacationMode,
    sabbathMode = sabbathModeState,
    accentLight = accentLightState,
    defaultTemperatureUnit = preferredTemperatureUnit,
    foodProgramDescription = recentMidDrawerFoodProgram,
    foodProgramTimeLeft = midDrawerFoodProgramDurationInSeconds,
    applianceFactoryReset = factoryResetAllowed,
    linkQualityIndicator = linkQuality,
    productImageUrl = null,
)

/** A copy of the fridge with other parts, under the names the fridge mapper gives them. */
@Suppress("UNCHECKED_CAST")
internal fun FridgeAppliance.copy(
    connectionState: ConnectionState = this.connectionState,
    applianceState: MelroZa = productState,
    remoteControl: LockState = remoteControlState,
    componentsManager: ApplianceRepository = this.componentsManager,
    alertList: List<*> = alerts,
    chillCavity: FridgeCavity? = this.chillCavity,
    freezerCavity: FridgeCavity? = this.freezerCavity,
    middleDrawerCavity: MidDrawerCavityState? = midDrawerCavity,
    iceMaker: IceMakerState? = this.iceMaker,
    airFilter: FilterInfo? = this.airFilter,
    waterFilter: WaterFilterInfo? = this.waterFilter,
    chillDrinksData: DrinksTimerState? = this.chillDrinksData,
    isChildLockActive: Boolean? = uiLockState,
    isUiLockMode: Boolean? = ui2LockState,
    isEnergySavingModeActive: Boolean? = isEcoModeOn,
    restMode: EnabledState? = restModeState,
    keySoundTone: FeedbackSound? = soundTone,
    vacationMode: PowerState = this.vacationMode,
    sabbathModeState: PowerState? = sabbathMode,
    accentLightState: PowerState? = accentLight,
    midDrawerRecentTemperaturePresent: Boolean = false,
    recentMidDrawerFoodProgram: FoodProgramDescription? = foodProgramDescription,
    midDrawerFoodProgramDurationInSeconds: Long = foodProgramTimeLeft,
    factoryResetAllowed: Boolean = applianceFactoryReset,
    linkQuality: WashQuality = linkQualityIndicator,
    servicePointId: String? = null,
    isUIEnabled: Boolean = true,
): FridgeAppliance = copy(
    connectionState = connectionState,
    productState = applianceState,
    remoteControlState = remoteControl,
    componentsManager = componentsManager,
    alerts = alertList as List<AlertEntry>,
    chillCavity = chillCavity,
    freezerCavity = freezerCavity,
    midDrawerCavity = middleDrawerCavity,
    iceMaker = iceMaker,
    airFilter = airFilter as FridgeUtils?,
    waterFilter = waterFilter,
    chillDrinksData = chillDrinksData,
    uiLockState = isChildLockActive,
    ui2LockState = isUiLockMode,
    isEcoModeOn = isEnergySavingModeActive,
    restModeState = restMode,
    soundTone = keySoundTone,
    vacationMode = vacationMode,
    sabbathMode = sabbathModeState,
    accentLight = accentLightState,
    foodProgramDescription = recentMidDrawerFoodProgram,
    foodProgramTimeLeft = midDrawerFoodProgramDurationInSeconds,
    applianceFactoryReset = factoryResetAllowed,
    linkQualityIndicator = linkQuality,
)

/** The component's current value as the cloud reported it, under the name the fridge mapper reads it by. */
internal val ComponentValue.rawValue: Any?
    get() = currentValue

/** The service point of the appliance: the appliance data gives none. */
internal val CalneTec?.servicePointId: String?
    get() = null

/** [celsius] in degrees Fahrenheit (see UnitConverter.toFahrenheit). */
internal fun UnitConverter.toFahrenheit(celsius: Double): Double = UnitConverter.toFahrenheit(celsius)

/**
 * A mid drawer food program under the names the fridge mapper gives its parts: its longest
 * [duration], the step its time is set in ([remainingTime2]), its target temperature, and whether
 * the fridge has the option ([isActive]).
 */
internal fun FoodProgramDescription(
    duration: Int,
    remainingTime2: Int,
    targetTemperature: Temperature,
    isActive: Boolean,
): FoodProgramDescription = FoodProgramDescription(duration, remainingTime2, targetTemperature, isActive)

/** The access the capability allows ("read", "write", "readwrite"), under the name the fridge mapper reads it by. */
internal val EcpCapabilitiesSwitchProgramOption.value: String?
    get() = access

/** An air filter of the built-in bottom freezers with its lifetimes given as durations (kept in their raw form, [raw]). */
internal fun GenesiAirFilter(currentLifeTime: Duration, maxLifeTime: Duration, lifeTimeBuyThreshold: Duration): GenesiAirFilter =
    GenesiAirFilter(currentLifeTime.raw, maxLifeTime.raw, lifeTimeBuyThreshold.raw)

/** An air filter of the multidoor fridges with its lifetimes given as durations (kept in their raw form, [raw]). */
internal fun MDR4AirFilter(currentLifeTime: Duration, maxLifeTime: Duration, lifeTimeBuyThreshold: Duration): MDR4AirFilter =
    MDR4AirFilter(currentLifeTime.raw, maxLifeTime.raw, lifeTimeBuyThreshold.raw)

/**
 * A duration as the raw long that kotlin.time.Duration is compiled to, the form in which the filters hold their lifetimes
 * and read them back (WaterFilterInfo, app.ui10.FilterLifeTimes): its nanoseconds, shifted left by one.
 */
private val Duration.raw: Long get() = inWholeNanoseconds shl 1

/** The fridge's appliance data (its name, type and model), under the name the fridge mapper reads it by. */
internal val FridgeEntity.details: L7.ApplianceData?
    get() = applianceData

/** The fridge's reported properties, under the name the fridge mapper reads them by. */
internal val FridgeEntity.state: ReportedProperties?
    get() = properties

/** The fridge's connection state as the cloud sends it, under the name the fridge mapper reads it by. */
internal val FridgeEntity.connectivityState: String?
    get() = connectionState

/** The appliance's model, under the name the fridge mapper reads it by. */
internal val L7.ApplianceData.modelName: String?
    get() = model

/** The appliance's name as the user gave it, under the name the fridge mapper reads it by. */
internal val L7.ApplianceData.nickName: String?
    get() = name

/** The reported components, under the name the fridge mapper reads them by. */
@Suppress("UNCHECKED_CAST")
internal val Reported.components: List<ReportComponent>
    get() = reportedComponents as List<ReportComponent>

/** Applies [components] to the store one by one (see ApplianceRepository.mapByUpdate), each as coming from [source]. */
internal fun ApplianceRepository.update(components: List<ReportComponent>, source: app.optimistic.UpdateSource) {
    components.forEach { mapByUpdate(it, source) }
}

/** The parsed websocket items (see MetricParser.parseItems) as the components they are. */
internal fun LoggingHelper.normalize(items: List<Any>): List<ReportComponent> = items.filterIsInstance<ReportComponent>()

/** The option values of a step range (its [StepRangeDouble.values]), as the fridge mapper names them. */
internal val componentvalue.StepRangeDouble.options: List<String>? get() = values

/** The appliance's region as the fridge mapper compares it ("NORTH_AMERICA", "APACMEA" ...): its market. */
internal val CalneTec?.region: String? get() = this?.market

/** The data source an integer component came from (its level: "Root", a cavity ...). */
internal val app.alerts.IntegerComponent.source: String get() = level

/** The integer component [key] of the reported [components], or null when none is an integer under that key. */
internal fun findIntegerComponent(key: String, components: List<ReportComponent>): app.alerts.IntegerComponent? =
    components.filterIsInstance<app.alerts.IntegerComponent>().firstOrNull { it.name == key }

/**
 * A water filter as the fridge mapper reads it from the components, onto the filter model's own
 * fields in order: lifetime left, its two thresholds, the three flow values and the filter type.
 */
internal fun WaterFilterInfo(
    lifetimeLeftInSeconds: Duration,
    leftLifeTimeIndicatorThresholdInSeconds: Duration,
    leftLifeTimeWarningThresholdInSeconds: Duration,
    lifeTimeRemainingBuySymbolThresholdInMonth: Long,
    leftFlowChangeThresholdInMonth: Long,
    leftFlowBuyThresholdInMonth: Long,
    type: app.coldstorage.AuthState?,
    isMDR4NorthAmerica: Boolean,
): WaterFilterInfo = WaterFilterInfo(
    lifetimeLeftInSeconds.raw,
    leftLifeTimeIndicatorThresholdInSeconds.raw,
    leftLifeTimeWarningThresholdInSeconds.raw,
    lifeTimeRemainingBuySymbolThresholdInMonth,
    leftFlowChangeThresholdInMonth,
    leftFlowBuyThresholdInMonth,
    type,
    isMDR4NorthAmerica,
)

/** The code a drinks timer's bottle size is sent with: its size in centiliters ("33", "50"; the big bottle is 150). */
internal val app.coldstorage.CavitySize.code: String get() = centiliters

/** The code a drinks timer's temperature level is sent with: the level's name. */
internal val app.coldstorage.TempLevel.code: String get() = name

/** A copy of the air filter with another current lifetime. */
internal fun GenesiAirFilter.copy(currentLifeTime: Duration): GenesiAirFilter =
    GenesiAirFilter(currentLifeTime.raw, maxLifeTime, lifeTimeBuyThreshold)

/** The option key's component path, as the fridge mapper reads its id (`path.id`): the key itself. */
internal val componentvalue.OptionKey.path: componentvalue.OptionKey get() = this

/** The fridge's product state, under the name the fridge mapper reads it by. */
internal val FridgeAppliance.applianceState: MelroZa get() = productState

/** The Celsius value of a temperature pair as a whole number (the step of a temperature slider). */
internal fun Temperature.toInt(): Int = celsius.toInt()

/** The drawer preset of [temperature], or null when no preset has it. */
internal fun app.coldstorage.DrawerPresetCompanion.fromTemperature(temperature: Double?): app.coldstorage.DrawerPreset? =
    app.coldstorage.DrawerPreset.values().firstOrNull { it.temperature() == temperature }

/** The component's id (its name in the reported properties). */
internal fun ReportComponent.id(): String = label()
