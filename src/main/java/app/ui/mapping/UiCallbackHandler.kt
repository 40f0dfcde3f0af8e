/*
 * Bundles many small UI callbacks into one function object: variant picks a branch, first and
 * second hold the values captured when the handler was built, and o is the argument passed at call
 * time. Some branches fill in Compose semantics, such as a content description, role or click
 * action. Some return a copied state object for a reducer. Others register a lifecycle observer or
 * navigation listener and remove it again in the DisposableEffect's onDispose. The rest track an
 * event and then forward the value, start coroutines on a view model, or navigate. Variant 29
 * hands itself on to variant 30, which lands in the grid branch when first is not an
 * OvenCookingViewModel.
 */
package app.ui.mapping

import app.options.CookingOption
import android.graphics.BlurMaskFilter
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions.PersonalizationClickAction
import app.navigation13.SchedulerAction as EntryPoint
import app.api.Keys
import app.api.TextKey
import app.events.EventId as SetTempEvent
import appliance.oven.CavityPosition
import appliance.oven.CookingItem
import welvevia.WelveViaChildNode
import app.device.UrlOpener
import app.callbacks.CommandCallback
import app.care.data.CareHistoryData
import care.history.LoadMonthHistoryCoroutine
import care.history.MonthHistoryViewModel
import care.history.MonthSelectionUpdate
import care.personalization.CareProgramPersonalizationItem
import care.personalization.CareProgramPersonalizationState
import app.care.scheduler.data.CycleSummary
import app.care.scheduler.data.MonthHistoryState
import app.care.scheduler.data.MonthSummary
import app.clicks.MonthClickAction
import app.commands.WellbeingCommand
import app.compose.ComposableContent
import app.composables.OptionSelectionCoroutine
import app.composables.OvenCookingViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.StorageType
import app.connectivity2.TrackingDispatcher
import app.coroutines.ViewModelLaunchers
import app.dispatch.CommandDispatcher
import app.editor.FavoriteSelectionUiModel
import app.settings2.SettingUpdateCallback as SettingStateHandler
import app.feed12.FeedItem
import feedtracking.FeedEventFactory
import app.grid.GridSpanProvider
import app.labels.LabelLookup
import app.lifecycle.LifecycleCallbackObserver
import app.navigation9.ScreenTrackingListener
import app.oven2.OvenExpandedViewModel
import app.pages.ViewContainerToggleState as ViewContainerPageState
import app.pages.ViewContainerViewModel
import elratix.ElraTixViewModel
import elratix.ProgramStartCoroutine
import app.reducers.StartDelayReducer
import app.scheduler.info.SchedulerViewModel
import app.scheduler.modes.SchedulerStartMode
import app.shadow.ShadowStyle
import app.shapes.ShapeViewContainerScope
import shortcut2.ApplianceShortcutViewState
import shortcut2.FavoriteSelectionViewState
import shortcut2.SetShortcutViewModel
import shortcut2.ShortcutEditViewModel
import app.elneto.AutoDoorOpener as ToggleSettingItem
import app.sync4.GridItemContent
import app.timeline.PelrovoTimelineFeature
import app.timeline.MidaLorViewState
import app.tracking.WellbeingTracker
import app.ui7.ActionButtonState
import app.ui7.BackButtonState
import app.ui7.SubtitleState
import app.ui7.TitleState
import app.util.FeatureStates
import app.util.MonthDates
import app.util.Routes
import app.warranty.events.WarrantyAction
import warranty.WarrantyInfosListViewModel
import wellbeing.WellbeingAirPurifier
import app.wellbeing.WellbeingDevice
import app.wellbeing.WellbeingOption
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7
import kotlinx.coroutines.launch
import care.history.update
import elratix.viewState

// Multi-purpose callback; [variant] selects the behaviour, [first] and [second] hold its captured values.
class UiCallbackHandler(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * Builds the variant 12 handler, which sets a temperature content description. Only the label
     * and unit key are kept; the labelResolver argument is not stored.
     */
    constructor(label: String, unitKey: TextKey, labelResolver: LabelResolver) : this(12, label, unitKey)

    /**
     * Each branch casts o, first and second to the types that branch expects, so a mismatch throws
     * ClassCastException at call time. Branches that only cause side effects return Unit, and
     * reducer branches return the new state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (variant) {
            // Maps the toggle's new boolean through the item's source to a setting state, then
            // passes that state to the handler held in second.
            0 -> {
                val enabled = o as Boolean
                val item = first as ToggleSettingItem
                val settingState = item.source.stateFor(enabled)
                settingState.value
                (second as SettingStateHandler).invoke(settingState)
                return Unit
            }
            // Reducer for the favourite selection screen. first is the shortcut name, which is
            // inserted into the EditShortcut_Body text by resolver.format. All other labels are
            // looked up fresh on each call.
            1 -> {
                val state = o as FavoriteSelectionViewState
                val viewModel = second as SetShortcutViewModel
                val saveKey = Keys.keyOf("Save_Button")
                val resolver = viewModel.labelResolver
                val saveText = ResourceStrings.getString(saveKey)
                val header = LabelLookup.resolve(resolver, "AvailableFavorites_Header")
                val bodyKey = Keys.keyOf("EditShortcut_Body")
                val name = first as String
                val body = resolver.format(bodyKey, name)
                val emptyTitle = ResourceStrings.getString(Keys.keyOf("ChangeFavorite_EmptyTitle"))
                val emptyBody = ResourceStrings.getString(Keys.keyOf("ChangeFavorite_EmptyBody"))
                return state.copy(FavoriteSelectionUiModel(name, saveText, header, body, emptyTitle, emptyBody))
            }
            2 -> {
                val state = o as ApplianceShortcutViewState
                val viewModel = first as ShortcutEditViewModel
                // With no favourites, the description is replaced by the empty-state text;
                // otherwise the existing description is kept. In both cases the item list is
                // replaced by the list held in second.
                val description = if (viewModel.favorites.isEmpty()) {
                    viewModel.labels().getText(Keys.keyOf("Shortcuts_EmptyState"))
                } else {
                    state.shortcutUiModel.description
                }
                val items = second as ArrayList<Nothing>
                return state.copy(
                    shortcutUiModel = state.shortcutUiModel.copy(description = description, items = items)
                )
            }
            // The observer wraps the two-argument function held in second. It is added to the
            // owner's lifecycle when the effect starts and removed in onDispose, so it never
            // outlives the composition that registered it.
            3 -> {
                val effectScope = o as DisposableEffectScope
                val observer = LifecycleCallbackObserver(second as Function2<Any?, Any?, Any?>, 0)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return effectScope.onDispose { owner.lifecycle.removeObserver(observer) }
            }
            // Exposes a personalization item as a button. A disabled item is still marked as
            // disabled, but it keeps its click action.
            4 -> {
                val receiver = o as SemanticsPropertyReceiver
                val item = first as CareProgramPersonalizationItem
                receiver.contentDescription = item.contentDescription
                receiver.role = Role.Button
                if (!item.enabled) {
                    receiver.disabled()
                }
                val state = second as CareProgramPersonalizationState
                receiver.onClick(label = null, action = PersonalizationClickAction(item, state, 1))
                return Unit
            }
            // first is the view model and second is the node. Option selection runs as a coroutine
            // started through ViewModelLaunchers.launchOnMain, so this call returns at once.
            5 -> {
                val viewModel = first as OvenCookingViewModel
                val node = second as WelveViaChildNode
                ViewModelLaunchers.launchOnMain(viewModel) { OptionSelectionCoroutine(viewModel, node).run() }
                return Unit
            }
            // Variants 6, 7 and 18 differ only in the purifier type held in first. Each tracks the
            // selected option and then passes it on to the callback held in second.
            6 -> {
                val option = o as WellbeingOption
                val purifier = first as WellbeingAirPurifier
                WellbeingTracker(purifier).trackSelection(option)
                (second as (WellbeingOption) -> Unit).invoke(option)
                return Unit
            }
            7 -> {
                val option = o as WellbeingOption
                val purifier = first as WellbeingPurifier
                WellbeingTracker(purifier).trackSelection(option)
                (second as (WellbeingOption) -> Unit).invoke(option)
                return Unit
            }
            // Handles a tap on the scheduler start mode with position o. getOrNull returns null
            // for an index outside startModes, which gives no mode and no route, so the tap is
            // treated as a start delay.
            8 -> {
                val index = o as Int
                var showInformation = true
                val viewModel = first as SchedulerViewModel
                val startModeItem = viewModel.uiState.value.startModes.getOrNull(index)
                val mode = startModeItem?.mode
                // The preset screen needs both a configured electricity cost and the paid
                // electricity function.
                val showPreset = viewModel.uiState.value.isElectricityCostConfigured &&
                    viewModel.uiState.value.hasPaidElectricityFunction
                // The information screen is offered only while the electricity cost is not
                // configured and the persistent flag has not been stored as true. A missing flag
                // defaults to false. For example, unconfigured with no stored flag leaves
                // showInformation true.
                if (!viewModel.uiState.value.isElectricityCostConfigured) {
                    val preferences = viewModel.schedulerPreferences
                    val stored = preferences.storage.read(
                        StorageType.Persistent,
                        "electricityCostInformationScreenShownKey",
                        Boolean::class,
                        false
                    )
                    val shown = (stored?.value as Boolean?) ?: false
                    if (shown) {
                        showInformation = false
                    }
                } else {
                    showInformation = false
                }
                // Only START_WHEN_ENERGY_IS_CHEAPEST can lead to navigation. If the cost is
                // configured but the paid function is missing, both showPreset and showInformation
                // are false, so route is null and the tap falls through to the delay path.
                val route = if (mode == SchedulerStartMode.START_WHEN_ENERGY_IS_CHEAPEST) {
                    if (showPreset) {
                        Routes.withEntryPoint("careSchedulerEnergyCostPresetView", EntryPoint.SCHEDULER_PRESET_ON_TAP)
                    } else if (showInformation) {
                        "careSchedulerEnergyCostInformationView"
                    } else {
                        null
                    }
                } else {
                    null
                }
                // A non-null route navigates through the NavController in second and skips any
                // delay change. A null route applies the delay instead.
                route?.let { (second as NavController).navigate(it) } ?: run {
                    val onChanged = viewModel.onStartTimeChanged
                    val onError = viewModel.onStartTimeError
                    val currentDelay = viewModel.uiState.value.startDelay
                    // Selecting the current delay again clears it.
                    val newDelay = if (currentDelay == index) -1 else index
                    // The reducer updates the state before applyStartTime runs. applyStartTime
                    // also receives the previous delay and the view model's change and error
                    // callbacks.
                    viewModel.update(StartDelayReducer(newDelay, 18))
                    viewModel.applyStartTime(newDelay, currentDelay, onChanged, onError, true)
                }
                return Unit
            }
            // Takes the feature's current state and returns a copy with its timeline replaced by
            // the list held in second.
            9 -> {
                val feature = first as PelrovoTimelineFeature
                val current = FeatureStates.currentState(feature) as MidaLorViewState
                val timeLine = second as List<Nothing>
                return current.copy(timeLine = timeLine)
            }
            // Reports screen changes by adding a destination listener that wraps the
            // TrackingDispatcher. The same listener instance is removed in onDispose.
            10 -> {
                val effectScope = o as DisposableEffectScope
                val listener = ScreenTrackingListener(second as TrackingDispatcher)
                val navController: NavController = first as NavHostController
                navController.addOnDestinationChangedListener(listener)
                return effectScope.onDispose { navController.removeOnDestinationChangedListener(listener) }
            }
            // The shop redirect event is dispatched before the item's URL is opened, so the event
            // is sent even when opening the URL fails afterwards.
            11 -> {
                val feedItem = o as FeedItem
                val eventFactory = FeedEventFactory()
                val eventAction = feedItem.eventAction
                val event = eventFactory.createShopRedirectEvent(feedItem.pncId, feedItem.feedType, eventAction)
                (first as TrackingDispatcher).dispatch(event)
                val url = feedItem.url
                (second as UrlOpener).open(url)
                return Unit
            }
            // Sets the content description to the label followed by a unit word. For example, "21"
            // with the Celsius key gives "21" followed by the Profile_Units_Celsius text. Any unit
            // key other than Celsius or Fahrenheit leaves the label alone.
            12 -> {
                val receiver = o as SemanticsPropertyReceiver
                val builder = StringBuilder()
                builder.append(first as String)
                val celsiusKey = Keys.keyOf("AirDimension_Celsius")
                val unitKey = second as TextKey
                if (unitKey == celsiusKey) {
                    builder.append(ResourceStrings.getString(Keys.keyOf("Profile_Units_Celsius")))
                } else if (unitKey == Keys.keyOf("AirDimension_Fahrenheit")) {
                    builder.append(ResourceStrings.getString(Keys.keyOf("Profile_Units_Fahrenheit")))
                }
                receiver.contentDescription = builder.toString()
                return Unit
            }
            // Variants 13 to 16 behave the same way for back button, title, action button and
            // subtitle state. The state's own description wins, and the string held in second is
            // used only when that description is null.
            13 -> {
                val receiver = o as SemanticsPropertyReceiver
                val description = (first as BackButtonState).contentDescription
                receiver.contentDescription = description ?: second as String
                return Unit
            }
            14 -> {
                val receiver = o as SemanticsPropertyReceiver
                val description = (first as TitleState).contentDescription
                receiver.contentDescription = description ?: second as String
                return Unit
            }
            15 -> {
                val receiver = o as SemanticsPropertyReceiver
                val description = (first as ActionButtonState).contentDescription
                receiver.contentDescription = description ?: second as String
                return Unit
            }
            16 -> {
                val receiver = o as SemanticsPropertyReceiver
                val description = (first as SubtitleState).contentDescription
                receiver.contentDescription = description ?: second as String
                return Unit
            }
            // Renders ComposableContent variant 13, built from the favourite selection state and
            // view model, inside the shape view container.
            17 -> {
                val scope = o as ShapeViewContainerScope
                val state = first as FavoriteSelectionViewState
                val viewModel = second as SetShortcutViewModel
                val content = ComposableContent(13, state, viewModel)
                ShapeViewContainerScope.content(scope, composableLambdaInstance(-1971929672, true, content))
                return Unit
            }
            18 -> {
                val option = o as WellbeingOption
                val purifier = first as WellbeingPurifierA5A7
                WellbeingTracker(purifier).trackSelection(option)
                (second as (WellbeingOption) -> Unit).invoke(option)
                return Unit
            }
            // The month query comes from the selected month held in the State in second. When no
            // month is selected, Kotlin string concatenation writes the literal text "null",
            // giving "careCycleStatView/<id>?month=null".
            19 -> {
                val cycle = o as CycleSummary
                val selectedMonth = ((second as State<*>).value as MonthHistoryState).selectedMonth
                val month = if (selectedMonth != null) MonthDates.monthValue(selectedMonth.date) else null
                val route = "careCycleStatView/" + cycle.id + "?month=" + month
                (first as NavController).navigate(route)
                return Unit
            }
            // The selection is updated first and then read back from uiState. Month history is
            // loaded only if a month is selected after that update, but navigation to the month
            // history view always happens.
            20 -> {
                val month = o as MonthSummary
                val viewModel = first as MonthHistoryViewModel
                viewModel.update(MonthSelectionUpdate(month, 0))
                val selectedMonth = (viewModel.uiState.value as MonthHistoryState).selectedMonth
                if (selectedMonth != null) {
                    ViewModelLaunchers.launchInViewModelContext(
                        viewModel,
                        LoadMonthHistoryCoroutine(viewModel, selectedMonth, null)
                    )
                }
                (second as NavController).navigate("careMonthHistoryView")
                return Unit
            }
            // Exposes a month row as a button whose click action calls the onSelect callback held
            // in second with that month.
            21 -> {
                val receiver = o as SemanticsPropertyReceiver
                val month = first as MonthSummary
                receiver.contentDescription = month.contentDescription
                receiver.role = Role.Button
                val onSelect = second as (MonthSummary) -> Unit
                receiver.onClick(label = null, action = MonthClickAction(onSelect, month, 0))
                return Unit
            }
            // Marks loading as finished: it clears isLoading and error, sets cycles to the list
            // held in second and copies the statistics from the history data held in first.
            22 -> {
                val state = o as MonthHistoryState
                val statistics = (first as CareHistoryData).statistics
                return state.copy(
                    isLoading = false,
                    error = null,
                    cycles = second as List<Nothing>,
                    statistics = statistics
                )
            }
            // Draws a blurred shadow of the shape held in second. The outline is the draw size
            // plus a 0 dp spread, so it matches the drawn size. It is filled with the style's
            // colour, blurred with a 1 dp radius and shifted 0.5 dp down.
            23 -> {
                with(o as DrawScope) {
                    val width = size.width
                    val shadowStyle = first as ShadowStyle
                    val spread = 0.dp
                    val shadowWidth = spread.toPx() + width
                    val height = size.height
                    val shadowSize = Size(shadowWidth, spread.toPx() + height)
                    val outline = (second as Shape).createOutline(shadowSize, layoutDirection, this)
                    val paint = Paint()
                    paint.color = shadowStyle.color
                    val blurRadius = 1.dp
                    // The mask filter is set only for a positive blur radius, because
                    // BlurMaskFilter takes a radius that should be greater than zero.
                    if (blurRadius.toPx() > 0.0f) {
                        val radius = blurRadius.toPx()
                        val blur = BlurMaskFilter.Blur.NORMAL
                        val filter = BlurMaskFilter(radius, blur)
                        paint.asFrameworkPaint().maskFilter = filter
                    }
                    val canvas = drawContext.canvas
                    // save and restore keep the translation from affecting anything drawn on this
                    // canvas later.
                    canvas.save()
                    canvas.translate(0.0.dp.toPx(), 0.5.dp.toPx())
                    canvas.drawOutline(outline, paint)
                    canvas.restore()
                }
                return Unit
            }
            // Forwards the temperature event to the oven view model together with the cavity
            // position held in second.
            24 -> {
                val event = o as SetTempEvent
                (first as OvenExpandedViewModel).onCavityEvent(event, second as CavityPosition)
                return Unit
            }
            25 -> {
                val value = o as String?
                val deviceId = (second as WellbeingDevice).id
                // A null value is sent as an empty string, so the command always carries text.
                val text = value ?: ""
                val callback = CommandCallback(18)
                val command = WellbeingCommand(deviceId, text, callback)
                (first as CommandDispatcher).send(command)
                return Unit
            }
            // The appliance id is read from the view state at tap time. The program start
            // coroutine is tied to viewModelScope, so it is cancelled when the view model is
            // cleared.
            26 -> {
                val item = o as CookingItem
                val viewModel = first as ElraTixViewModel
                val applianceId = viewModel.viewState().applianceId
                val position = second as CavityPosition
                viewModel.viewModelScope.launch(
                    block = ProgramStartCoroutine(applianceId, viewModel, position, item, null)
                )
                return Unit
            }
            27 -> {
                val enabled = o as Boolean
                // The new state is copied from the page state captured in second, not from the
                // view model's current uiState value. Only isEnabled changes.
                val newState = (second as ViewContainerPageState).copy(isEnabled = enabled)
                (first as ViewContainerViewModel).uiState.value = newState
                return Unit
            }
            // Tracks the open-details action for the appliance before passing its id on to the
            // callback held in second.
            28 -> {
                val applianceId = o as String
                val viewModel = first as WarrantyInfosListViewModel
                val action = WarrantyAction.OPEN_DETAILS
                viewModel.warrantyInfosUseCase.trackAction(applianceId, action)
                (second as (String) -> Unit).invoke(applianceId)
                return Unit
            }
            29 -> {
                // The new toggle position is not needed: the view model flips the option. The
                // settings page builds kind 29 with a grid's items and state: that is the grid below.
                if (first !is OvenCookingViewModel) return UiCallbackHandler(30, first, second).invoke(o)
                // first is smart-cast to OvenCookingViewModel after the type check above. The
                // option clicked is the one held in second.
                first.onOptionClick(second as CookingOption)
                return Unit
            }
            else -> {
                // Registers one grid item per entry in first, so the count equals the list size
                // and an empty list adds nothing. The span comes from GridSpanProvider, and each
                // cell's content comes from GridItemContent, which reads the State held in second.
                val gridScope = o as LazyGridScope
                val items = first as List<Nothing>
                val count = items.size
                val span = GridSpanProvider(6, items)
                val itemState = second as State<*>
                val content = GridItemContent(1, items, itemState)
                // With a null key, the lazy grid keys items by position.
                gridScope.items(
                    count = count,
                    key = null,
                    span = span,
                    itemContent = composableLambdaInstance(699646206, true, content) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit
                )
                return Unit
            }
        }
    }
}
