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
import app.appliance.task.FeatureToggles
import app.ui11.webshopState
import app.wellbeing.reducer.State as StoreState
import componentvalue.BooleanValue as BooleanComponentValue
import componentvalue.StepRangeInteger as RangeComponentValue
import app.connectivity2.FeatureArea
import app.galririx.AcStatusPresenter
import org.koin.core.context.GlobalContext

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
