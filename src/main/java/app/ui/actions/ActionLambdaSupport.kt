package app.ui.actions

import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance5.DishProgramAssistantViewModel
import app.brightness.ConnectivityState
import app.brightness.FilterKind
import app.brightness.FilterVariant
import app.brightness.HoodModel
import app.brightness.ToggleState
import app.classification.ClassificationResultState
import app.coroutine.HoodEvsaTecViewModel
import app.coroutine.HoodFilterState2
import app.dispatch.HoodFilterGuideViewModel
import app.dispatch.HoodFilterViewModel
import app.elneto.CleaningHelpTopic
import app.elneto.DisplayOnFloor
import app.feed12.FeedItem
import app.remote.LightingZone
import app.remote.MainState
import app.remote.MainViewModel
import app.remote.MainViewState
import app.remote.ZoneLevel
import app.searchresults.SearchResult
import app.selection.SelectedParameters
import app.selection.SelectionOption
import app.welvevia.search.ViewStateCallbacks
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// What ActionLambda's kinds read under names their classes do not give.

/** The current value of a state flow, read the way the hood screens call it. */
internal operator fun <T> StateFlow<T>.invoke(): T = value

/** The light screen's state. */
internal operator fun MainViewState.invoke(): MainState = MainState(isLoading = isLoading)

/** The hood's appliance type. */
internal val HoodModel.deviceType: ApplianceType get() = type

/** The odor filter variant of the hood's filter tier. */
internal val HoodModel.filterVariant: FilterVariant get() = FilterVariant.of(evsaTecType)

/** Whether the hood is reachable. */
internal fun HoodModel.connectivityState(): ConnectivityState = ConnectivityState.of(connectionState)

/** Whether the hood resets its filters one at a time (it supports only one filter). */
internal fun HoodModel.isSingularFilterReset(): Boolean {
    val flags = supportedHoodFlags ?: return true
    return listOf(flags.hoodGreaseFilterSupported, flags.hoodCharcoalFilterSupported).count { it == true } <= 1
}

/** The text of [kind]'s filter state: its title. */
internal fun HoodModel.filterStatusText(kind: FilterKind): String = app.connectivity2.ResourceStrings.getString(FilterKind.titleKey(kind, false))

private fun lifeKey(hours: Int): TextKey = if (hours > 0) Keys.keyOf("General_Status_On") else Keys.keyOf("General_Dash")

/** The odor filter's remaining life. */
internal fun HoodModel.evsaTecLife(): TextKey = lifeKey(hoodCharcFilterTimer)

/** A filter's remaining life, read as a text key. */
internal class FilterLife(private val hours: Int) {
    fun textKey(): TextKey = lifeKey(hours)
}

internal val HoodModel.greaseFilterLife: FilterLife get() = FilterLife(greaseFilterTimer)
internal val HoodModel.autoSenseFilterLife: FilterLife get() = FilterLife(tvocFilterTime)

/** The remaining-life texts of the filter card (none where the hood reports no timer). */
internal fun HoodModel.hasFilterLifeRemainingText(): String? = greaseFilterTimer.takeIf { it > 0 }?.toString()
internal fun HoodModel.hasFilterLifeRemainingDescription(): String? = hoodCharcFilterTimer.takeIf { it > 0 }?.toString()
internal fun HoodModel.hasFilterLifeRemainingCta(): String? = null

/** The hood light's human-centric mode (the hood model reports none: unknown). */
internal val HoodModel.humanCentricMode: app.brightness.OnOffState get() = app.brightness.OnOffState.UNKNOWN

internal fun HoodModel.brightness(): Int = lightIntensity
internal fun HoodModel.colourTemperature(): Int = lightColorTemperature

/** The hood's light zone: its colour temperature and brightness. */
internal val HoodModel.lightingZones: List<LightingZone>
    get() = listOf(
        LightingZone(
            ZoneLevel(app.brightness.ColorTemperature.fromValue(lightColorTemperature).name),
            ZoneLevel(app.brightness.BrightnessLevel.values().firstOrNull { it.ordinal == (lightIntensity / 34).coerceIn(0, 2) }?.name ?: "UNKNOWN"),
        )
    )

/** The filter the guide shows. */
internal val HoodFilterGuideViewModel.filterKind: FilterKind get() = FilterKind.UNKNOWN
internal val HoodFilterViewModel.filterKind: FilterKind get() = FilterKind.UNKNOWN

/** The pairing text of the filter screen: the connection's status text. */
internal fun HoodFilterViewModel.filterPairingText(isConnected: Boolean): String =
    app.connectivity2.ResourceStrings.getString(if (isConnected) Keys.keyOf("General_Status_On") else Keys.keyOf("General_Status_Off"))

/** The odor filter selection of the recirculation screen's state. */
internal val app.coroutine.HoodEvsaTecRecirculationViewState.selectedFilter: FilterVariant
    get() = FilterVariant.of(selectedFilterType)

private val filterStates = WeakHashMap<HoodEvsaTecViewModel, MutableStateFlow<HoodFilterState2>>()

/** The odor filter switch screen's state, one per view model. */
internal fun HoodEvsaTecViewModel.state(): HoodFilterState2 =
    synchronized(filterStates) { filterStates.getOrPut(this) { MutableStateFlow(HoodFilterState2()) } }.value

/** Whether the switch starts on (it starts from the hood's report). */
internal val HoodEvsaTecViewModel.defaultsToOn: Boolean get() = false

/** Whether the capability alerts are shown: once the user changed a setting. */
internal val HoodEvsaTecViewModel.triggerCapabilityEvents: Boolean get() = userChanged

/** A feed item as an alert: its content and text. */
internal val FeedItem.content: Any? get() = details
internal val FeedItem.text: String get() = details.cardDescription

/** The timespan of light zone [index]: its start and end labels. */
internal fun MainViewModel.timespan(index: Int): Pair<String, String> {
    val (start, end) = segmentAt(index)
    return start.toString() to end.toString()
}

/** Whether a brightness or colour change of [model] waits for the hood (none is tracked: false). */
internal fun MainViewModel.hasPendingLevelChange(model: HoodModel): Boolean = hasChangedBounds(model)
internal fun MainViewModel.hasPendingColourChange(model: HoodModel): Boolean = hasModeChanged(model)

/** The id of the appliance. */
internal fun Appliance.getId(): String = id

/** Tells the holder that the outdoor zone was picked (it keeps no state for it). */
internal fun My.Holder.onOutdoorSelected() = Unit

/** The question the selected parameters answer. */
internal val SelectedParameters.parameter: Any? get() = parameters.keys.firstOrNull()

/** The question about the dishes type. */
internal val SelectionOption.Companion.DishesType: Any get() = "DishesType"

/** Classifies the answers of the dish program assistant. */
internal class AnswerClassifier {
    fun classify(answer: Any?, dishesTypeSelected: Boolean): ClassificationResultState =
        ClassificationResultState(answer, dishesTypeSelected)
}

internal val DishProgramAssistantViewModel.classifier: AnswerClassifier get() = AnswerClassifier()

/** The title of a help topic: its name. */
internal val CleaningHelpTopic.title: String get() = name

/** The air conditioner's appliance id. */
internal val app.capabilities2.WellbeingAc.applianceId: String get() = id

/** Opens [result] in the search. */
internal fun ViewStateCallbacks.onResultSelected(result: SearchResult) = onItemSelected(result.node)

/** The capability behind a floor display option. */
internal class ModeCapability(private val component: Any?) {
    class Option(val value: Any?)
    fun optionFor(code: String): Option = Option(code)
}

internal val DisplayOnFloor.modeCapability: ModeCapability get() = ModeCapability(component)

/** The code an indicator mode is sent with. */
internal fun app.elneto.IndicatorMode.code(): String = name.uppercase()

/** The on/off text key of a toggle state. */
internal fun ToggleState.textKey(): TextKey = toTextKey()

/** The design-system testing pages and list rows, as app.feed.ui.ComposableLambdas holds them (routes: slide, compose, dialog; rows: item, fallback). */
@Suppress("UNCHECKED_CAST")
internal object TestingPageLambdas {
    val canvasPage: @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit
        get() = app.feed.ui.ComposableLambdas.secondLambda as @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit
    val canvasPageAnimated: @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit
        get() = app.feed.ui.ComposableLambdas.firstLambda as @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit
    val glPage: @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit
        get() = app.feed.ui.ComposableLambdas.thirdLambda as @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit
    val listHeader: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit
        get() = app.feed.ui.ComposableLambdas.fourthLambda as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit
    val listFooter: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit
        get() = app.feed.ui.ComposableLambdas.fifthLambda as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit
}
