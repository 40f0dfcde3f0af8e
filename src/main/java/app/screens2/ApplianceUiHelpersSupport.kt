package app.screens2

import app.connectivity2.LabelResolver
import app.api.TextKey as AlertTextKey
import app.capabilities2.WellbeingAc as AcAppliance
import app.dalvolia.model.ApplianceErrorDetails
import app.dalvolia.model.ErrorState as AlertErrorState
import app.dispatch6.ApplianceHeroBarItem as HeroBarItem
import app.home.product.SignalQuality as WifiSignal
import wellbeing.RunState2 as AcPowerState
import app.capabilities.EcpCapabilitiesTriggers as RuleTrigger
import devicestate.AlertActionType
import app.appliance.settings.ApplianceSetting as FavoriteSetting
import app.appliance.task.FeatureToggles
import app.ui11.webshopState
import app.wellbeing.reducer.State as StoreState
import componentvalue.BooleanValue as BooleanComponentValue
import componentvalue.StepRangeInteger as RangeComponentValue
import app.connectivity2.FeatureArea
import app.galririx.AcStatusPresenter
import org.koin.core.context.GlobalContext
import app.models.FilterModel as AcFilterModel
import app.text.TextKeys as AcTextKeys
import app.status.RobotStatusFormatter as AcControlFormatter
import app.status.ControlSourceText as AcControlSourceText
import app.dalvolia.model.ErrorAction as AlertErrorAction
import app.state.AirQualityState as AcAirQualityState

/** The texts the presenter's screens resolve their keys with: the app's label resolver. */
val AcStatusPresenter.labels: LabelResolver
    get() = GlobalContext.getOrNull()?.getOrNull<LabelResolver>() ?: LabelResolver()

/** Logs [message] for [applianceId] under the feature area of [category] (the same name; General for any other). */
fun app.stepper.StepperLogger.log(message: String, category: core.LogCategory, applianceId: String?) =
    log(
        message,
        null,
        FeatureArea.entries.firstOrNull { it.name == category.name } ?: FeatureArea.General,
        emptyMap(),
        applianceId,
    )

/** Whether the appliance is switched off. */
fun AcPowerState.isOff(): Boolean = this == AcPowerState.Off

/** The air conditioner's alerts: the errors it reports. */
val AcAppliance.alerts: List<ApplianceErrorDetails>
    get() = errors

/** Whether one of the air conditioner's errors is active. */
val AcAppliance.hasActiveAlert: Boolean
    get() = errors.any { it.state == AlertErrorState.Active }

/** Whether the alert is active (its error state). */
val ApplianceErrorDetails.status: AlertErrorState
    get() = state

/** The alert's title: its header text. */
val ApplianceErrorDetails.title: AlertTextKey
    get() = headerText

/** The alert's body: its body paragraph. */
val ApplianceErrorDetails.body: AlertTextKey
    get() = bodyParagraph

/** The values filled into the alert's body: its subtitle paragraphs. */
val ApplianceErrorDetails.bodyArgs: List<String>
    get() = subtitleParagraph

/** Whether the alert offers an action: it has a button. */
val ApplianceErrorDetails.showAction: Boolean
    get() = buttonText != null

/** The label of the alert's action: its button text. */
val ApplianceErrorDetails.actionLabel: AlertTextKey?
    get() = buttonText

/** The strength of the air conditioner's wifi signal, as the signal strength it reports names it. */
val AcAppliance.wifiStrength: WifiSignal
    get() = WifiSignal.entries.firstOrNull { it.name.equals(signalStrength.name, ignoreCase = true) }
        ?: WifiSignal.None

/**
 * A hero bar item under the names the hero cards give its parts: the icon ([iconRes]), the icon drawn
 * behind it ([statusIconRes]), the text beside it ([label]) and its [contentDescription].
 */
fun ApplianceHeroBarItem(
    iconRes: Int,
    statusIconRes: Int? = null,
    label: String = "",
    contentDescription: String = "",
): HeroBarItem = HeroBarItem(
    imageToken = iconRes,
    title = label,
    backgroundToken = statusIconRes,
    contentDescription = contentDescription,
)

/** The value the boolean component holds now. */
val BooleanComponentValue.value: Boolean
    get() = currentValue

/** The value the range component holds now. */
val RangeComponentValue.current: Int?
    get() = currentValue

/** The conditions of the trigger (its condition), as the rule log names them. */
val RuleTrigger.conditions
    get() = condition

/** The line under the air conditioner's status: its status light text. */
fun AcStatusPresenter.statusSubtitle(appliance: AcAppliance): String = getStatusLightText(appliance)

/** The kind of the alert's action, where it has one of that name (the webshop). */
val ApplianceErrorDetails.actionType: AlertActionType?
    get() = AlertActionType.entries.firstOrNull { it.name == action?.name }

/** Which appliance features the webshop offers (the store's webshop state), as the hero cards read them. */
val StoreState.featureToggles: FeatureToggles
    get() = webshopState

/** The name of the setting's icon. */
val FavoriteSetting.iconName: String
    get() = settingIcon

/**
 * The key the store's webshop toggles are read under for this appliance. [FeatureToggles] keeps
 * them by appliance id, so it is the air conditioner's id.
 */
val AcAppliance.deviceType: String
    get() = id

/** Whether a filter is fitted, as the hero card asks it. */
enum class FilterInstallState {
    Installed,
    NotInstalled;

    fun isInstalled(): Boolean = this == Installed
}

/** Whether a filter's life is used up (no life left), as the hero card asks it. */
enum class FilterLifeState {
    Ok,
    Expired;

    fun isExpired(): Boolean = this == Expired
}

/** The air conditioner's particle (HEPA) filter: fitted when it reports its filter card, with the life left on it. */
val AcAppliance.particleFilter: AcFilterModel?
    get() = hepaFilter?.let { AcFilterModel(isFitted = true, percentage = it.remainingPercent) }

val AcFilterModel.installState: FilterInstallState
    get() = if (isFitted) FilterInstallState.Installed else FilterInstallState.NotInstalled

/** Used up when no life is left (0 percent or less); a filter that reports no life is not. */
val AcFilterModel.lifeState: FilterLifeState
    get() = if ((percentage ?: 1) <= 0) FilterLifeState.Expired else FilterLifeState.Ok

/** The particle filter's label: the presenter's filter label. */
fun AcStatusPresenter.particleFilterLabel(filter: AcFilterModel, showDefaultTextOnFilterNotFitted: Boolean): String =
    getFilterLabel(filter, showDefaultTextOnFilterNotFitted)

/** The air filter's status text: the key of the dirty state (its name). */
fun app.capabilities2.AcAirFilter?.statusText(): AlertTextKey = AcTextKeys.of(devicestate.FilterState.DIRTY.name)

/** Who controls the air conditioner. Its reported state names no control source, so none. */
val AcAppliance.controlMode: wellbeing.ControlSource?
    get() = null

/** Who controls the appliance ([controlMode]) and the text that names it. */
fun AcStatusPresenter.controlSource(controlMode: wellbeing.ControlSource?): AcControlSourceText =
    AcControlFormatter.controlSource(controlMode, null, null)

/** The operation mode the air conditioner runs in, where it reports one. */
fun AcAppliance.currentMode(): aircon.AcMode? = mode.value as? aircon.AcMode

/** The mode's name, as the mode title formats it. */
val aircon.AcMode.modeName: String
    get() = name

/** The mode's level: an air conditioner's operation mode has none. */
fun aircon.AcMode.level(): Int? = null

/** Whether the air conditioner is warming up. Its reported state has no warm-up phase, so it never is. */
fun AcAppliance.isWarmingUp(): Boolean = false

/** Formats the mode title: the mode's label (its name as the key), with the level where there is one. */
class ModeTitleFormatter(private val labels: LabelResolver) {
    fun format(modeName: String, level: Int?): String {
        val title = labels.resolve(modeName)
        return if (level == null) title else "$title $level"
    }
}

val AcStatusPresenter.modeFormatter: ModeTitleFormatter
    get() = ModeTitleFormatter(labels)

/** The air quality the air conditioner reports: [value] is null while it reports none. */
class AirQualityReading(val value: AcAirQualityState?)

val AcAppliance.airQuality: AirQualityReading
    get() = AirQualityReading(airQualityState.takeIf { it != AcAirQualityState.NotSet })

/** The air quality's text: the label of its state (the state's name as the key). */
fun AcStatusPresenter.airQualityText(airQuality: AcAirQualityState): String = labels.resolve(airQuality.name)

/** Whether the appliance is connected: it has reported its product info. */
val app.appliance.model.CalneTec?.isConnected: Boolean
    get() = this != null

/**
 * The hero card's action: with an override the card's own action is not known here, so nothing;
 * otherwise the alert's button: learn more opens the learn-more page. Contacting support and
 * NorteRex have no destination in the app's graph, so they do nothing.
 */
fun app.actions2.ActionViewModel.onHeroAction(
    settings: hero.HeroOverride?,
    activeAlert: ApplianceErrorDetails?,
    appliance: AcAppliance,
    navController: androidx.navigation.NavController,
) {
    if (settings != null) return
    when (activeAlert?.action) {
        AlertErrorAction.LearnMore -> navController.navigate("learnMoreViewRoute")
        else -> Unit
    }
}

/** The category the screen names of an appliance are built with: its type, whose code ends them (as the analytics use it). */
internal val app.appliance.model.ApplianceType.category: app.appliance.model.ApplianceType
    get() = this

/**
 * The components that one option of a selector component brings along: the property map of
 * [optionKey] under [componentName], its component entries; null where the capabilities have no
 * such selector or option.
 */
fun app.capabilities.Capabilities.componentsOf(componentName: String, optionKey: String): Map<String, app.capabilities.ComponentInfo>? {
    val options = entries[componentName] as? Map<*, *> ?: return null
    val properties = options[optionKey] as? Map<*, *> ?: return null
    return properties.entries
        .mapNotNull { (key, value) -> if (key is String && value is app.capabilities.ComponentInfo) key to value else null }
        .toMap()
}

/** The air filter's state. The air conditioner reports only whether its filter is present, not how dirty it is, so none. */
val app.capabilities2.AcAirFilter?.state: devicestate.FilterState?
    get() = null
