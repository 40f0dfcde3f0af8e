/*
 * Runs many unrelated flow-collection tasks through one FlowCollector whose emit switches on an
 * integer kind and reads its two untyped slots as whatever objects that kind needs. Each incoming
 * value is cast to the type its kind expects. It is then either transformed and re-emitted into a
 * downstream collector held in a slot, written into a view model's UI state, logged as analytics,
 * used to navigate, or stored into a Ref that the builder of the collector also holds. The only
 * state lives in the slots: Ref holders let a kind count values, record a thrown error or report a
 * flag back. A caller must pair each kind with slot objects of exactly the types its branch casts
 * to, or emit throws ClassCastException.
 */
package app.dispatch

import app.analytics.AnalyticsEvent
import analytics.cooking.isDisconnected
import analytics.cooking.logApplianceEvent
import analytics.cooking.logCookingAction
import analytics.events.CookingAction
import analytics.events.RecipeOptimiserScreen
import analytics.events.RemoteViewScreen
import analytics.events.TrackedEvent
import analytics.screens.RecipeOptimiserAnalytics
import analytics.screens.RemoteViewAnalytics
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.appliance.model.Appliance
import appliance.cache.ApplianceCache
import appliance.effects.ApplianceUpdatedEffect
import appliance.effects.NameChangedEffect
import appliance.events.ApplianceStatusEvent
import app.appliance13.ApplianceModel
import app.model.ErrorType as ErrorCode
import app.selection.ApplianceSelection as ApplianceSelection
import componentvalue.OptionKey as ComponentKey
import components.StateValue
import cooking.details.CookingDetailsViewModel
import cooking.model.CookingSettings
import cooking.settings.CookingSettingsLoader
import device.DeviceEvent
import device.DeviceEventMapper
import effects.SideEffect
import extensions.findComponent
import extensions.lastCycle
import extensions.putApplianceParams
import app.tracking.setScreenName
import feed.actions.FeedEntryUpdate
import feed.effects.FeedErrorEffect
import feed.effects.FeedErrorType
import feed.items.FeedItemsBuilder
import feed.model.Feed
import app.feed8.FeedRowType
import app.feed8.showEntry
import feed.ui.FeedViewModel
import foodprobe.ui.FoodProbeViewModel
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.datetime.Clock
import laundry.DryerAppliance
import laundry.LaundryAppliance
import navigation.RouteNavOptions
import options.OptionType
import options.ProgramOption
import oven.control.OvenControlState
import oven.control.OvenControlViewModel
import oven.control.ProgramStartEvent
import oven.control.StartProgramParams
import oven.features.PncFeatureConfig
import oven.model.AssistedFoodProbeProgramImpl
import oven.model.Cavity
import oven.model.CavityStatus
import oven.model.FoodCategory
import oven.model.OvenAppliance
import oven.model.OvenPlatform
import oven.model.OvenProgramKind
import oven.model.OvenProgramsResult
import oven.model.ProbeState
import appliance.oven.CookingCategory as ProgramCategory
import oven.programs.ProgramListMapper
import ovencard.OvenCardViewModel
import app.oven.viewmodel.onRunningOven
import pizza.PizzaEntryViewModel
import remoteconfig.ErrorMessageFormatter
import remoteconfig.RemoteFlag
import remoteconfig.toMessage
import result.ErrorInfo
import result.Resource
import result.ResourceFailure
import result.ResourceSuccess
import result.StartFailed
import result.StartResult
import result.StartSucceeded
import app.care.debugmenu.AppState
import statecache.CachedStateViewModel
import steps.StepEvent
import app.drying.sync.DorreVoViewModel
import app.appliance24.CookingSession
import ui.messages.MessageSeverity
import ui.messages.showSnackbar
import ui.resources.MessageResources
import voice.OpenVoiceControlEffect
import voice.VoiceErrorEffect
import app.dispatch.home

/**
 * Flow collector whose behaviour is selected by [kind]; [first] and [second] hold the
 * objects each kind works with.
 */
@Suppress("UNCHECKED_CAST")
class SuspendDispatchCollector(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a kind 5 collector: the message callback becomes first and the nav controller becomes
     * second.
     */
    constructor(
        showMessage: (String, MessageSeverity) -> Unit,
        formatter: ErrorMessageFormatter,
        navController: NavController,
    ) : this(5, showMessage, navController)

    /**
     * Kind 26 looks the event's appliance id up in the home appliances of the AppState in first.
     * Only when the found entry is an ApplianceModel does it emit a copy carrying the event's new
     * status, wrapped in an ApplianceUpdatedEffect, to the collector in second. Unknown ids and
     * other model types emit nothing.
     */
    private suspend fun onMelroZa(value: Any?) {
        val event = value as ApplianceStatusEvent
        val model = (first as AppState).home.appliances.findById(event.applianceId) as? ApplianceModel
        if (model != null) {
            (second as FlowCollector<Any?>).emit(ApplianceUpdatedEffect(model.copy(status = event.status)))
        }
    }

    /**
     * Kind 28 turns a successful programs load into a program list through ProgramListMapper and
     * emits it to the collector in second. The view model's program rule check is passed in as a
     * function reference. A failed load emits an empty list, so downstream still receives a list.
     * Any other Resource subtype emits nothing.
     */
    private suspend fun onProgramsResult(value: Any?) {
        val result = value as Resource
        val collector = second as FlowCollector<Any?>
        when (result) {
            is ResourceSuccess<*> -> {
                val viewModel = first as OvenControlViewModel
                val programs = result.data as OvenProgramsResult
                collector.emit(
                    ProgramListMapper.map(
                        viewModel.applianceId,
                        programs.programs,
                        viewModel.programRules::isOvenProgramEnabled,
                        programs,
                    )
                )
            }
            is ResourceFailure -> collector.emit(emptyList<Any>())
        }
    }

    /**
     * Routes each value by kind. Any kind number outside 0 to 29 falls through to
     * onProgramSetupResult, which casts the value to Resource.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 and 1 accept only ResourceSuccess values; a failure fails the cast. They log
            // the CookingAction in second against the loaded session, using the tracker and
            // tracking context of the view model in first.
            0 -> {
                val result = value as ResourceSuccess<*>
                val viewModel = first as CookingEntryViewModel
                val session = result.data as CookingSession
                logCookingAction(viewModel.tracker, session, second as CookingAction, viewModel.trackingContext)
            }
            1 -> {
                val result = value as ResourceSuccess<*>
                val viewModel = first as CookingSettingsViewModel
                val session = result.data as CookingSession
                logCookingAction(viewModel.tracker, session, second as CookingAction, viewModel.trackingContext)
            }
            // Kind 2 converts each device event with the mapper in second and forwards the result
            // to the collector in first.
            2 -> {
                val mapped = (second as DeviceEventMapper).map(value as DeviceEvent)
                (first as FlowCollector<Any?>).emit(mapped)
            }
            // Kind 3 hands each StepEvent, together with the scope in second, to the suspend
            // callback in first; the callback's return value is dropped.
            3 -> {
                (first as suspend (CoroutineScope, StepEvent) -> Any?).invoke(second as CoroutineScope, value as StepEvent)
            }
            // Kind 4 works like kind 0 but passes no tracking context to logCookingAction.
            4 -> {
                val result = value as ResourceSuccess<*>
                logCookingAction(
                    (first as CookingDetailsViewModel).tracker,
                    result.data as CookingSession,
                    second as CookingAction,
                )
            }
            // Kind 5 reacts only to voice effects and ignores every other SideEffect. A voice
            // error is shown as a warning through the callback in first before the back stack is
            // popped, so the message outlives the closed screen.
            5 -> {
                val effect = value as SideEffect
                val navController = second as NavController
                if (effect is VoiceErrorEffect) {
                    val message = toMessage(effect.error)
                    (first as (String, MessageSeverity) -> Unit).invoke(message, MessageSeverity.WARNING)
                    navController.popBackStack()
                } else if (effect is OpenVoiceControlEffect) {
                    // Voice control opens only when the current destination has a route, because
                    // that route is what RouteNavOptions receives.
                    val route = navController.currentDestination?.route
                    if (route != null) {
                        navController.navigate("voiceControlViewRoute/1/1", RouteNavOptions(route, 6))
                    }
                }
            }
            // Kind 6 ignores the Unit value and navigates to a route built from the appliance id
            // in second; an id of A1 gives welveViaNotAvailableViewRoute/A1.
            6 -> {
                value as Unit
                val applianceId = second as String
                val route = "welveViaNotAvailableViewRoute/$applianceId"
                (first as NavController).navigate(route, RouteNavOptions(applianceId, 7))
            }
            // Kind 7 reads five components of the current laundry appliance and emits their values
            // as strings in a fixed order: program UID, load weight, load moisture, room
            // temperature, state. If the appliance or a component is missing, toString on null
            // puts the text null in that slot. The list therefore always has five entries.
            7 -> {
                val selection = value as ApplianceSelection
                val programUid = (selection.current() as LaundryAppliance?)?.components()
                    ?.let { findComponent(it, ComponentKey.DwywProgramUID) }
                val loadWeight = (selection.current() as LaundryAppliance?)?.components()
                    ?.let { findComponent(it, ComponentKey.DwywWMLoadWeight) }
                val loadMoisture = (selection.current() as LaundryAppliance?)?.components()
                    ?.let { findComponent(it, ComponentKey.DwywWMLoadMoisture) }
                val roomTemperature = (selection.current() as LaundryAppliance?)?.components()
                    ?.let { findComponent(it, ComponentKey.DwywRoomTemperature) }
                val dryState = (selection.current() as LaundryAppliance?)?.components()
                    ?.let { findComponent(it, ComponentKey.DwywState) }
                val values = listOf(
                    programUid?.value.toString(),
                    loadWeight?.value.toString(),
                    loadMoisture?.value.toString(),
                    roomTemperature?.value.toString(),
                    dryState?.value.toString(),
                )
                (first as FlowCollector<Any?>).emit(values)
            }
            // Kind 8 splits the options into groups, each starting at a toggle. For example, [T1,
            // S1, S2, T2, S3] becomes [[T1, S1, S2], [T2, S3]], and leading non-toggles form their
            // own group: [S1, T1] becomes [[S1], [T1]]. A null or empty list still emits an empty
            // list.
            8 -> {
                val options = value as List<ProgramOption>?
                var groups: List<List<ProgramOption>> = emptyList()
                if (!options.isNullOrEmpty()) {
                    val grouped = ArrayList<List<ProgramOption>>()
                    groups = grouped
                    // A toggle option starts a new group
                    var current = ArrayList<ProgramOption>()
                    for (option in options) {
                        // The emptiness check keeps a toggle in first position from pushing an
                        // empty group.
                        if (option.type == OptionType.TOGGLE && current.isNotEmpty()) {
                            grouped.add(current)
                            current = ArrayList()
                        }
                        current.add(option)
                    }
                    // Flushes the last open group, which the loop never adds itself.
                    if (current.isNotEmpty()) {
                        grouped.add(current)
                    }
                }
                (first as FlowCollector<Any?>).emit(groups)
            }
            // Kind 9 finds the dryer whose id matches the view model in second. Nothing is emitted
            // when there is no such dryer. Otherwise it emits true when the dryer's state is not
            // DATA_RECEIVED and the last cycle was updated less than 24 hours ago. A missing state
            // value also counts as not DATA_RECEIVED.
            9 -> {
                val state = value as AppState
                val dryer = state.home.appliances.items?.firstOrNull {
                    it.id == (second as DorreVoViewModel).applianceId && it is DryerAppliance
                }
                var dataPending: Boolean? = null
                if (dryer != null) {
                    val stateValue = findComponent((dryer as DryerAppliance).status().components, ComponentKey.DwywState)
                        ?.value as? StateValue
                    val selected = state.home.appliances.selected() as? LaundryAppliance
                    // Recency comes from the selected laundry appliance, not from the matched
                    // dryer. A missing cycle or timestamp makes recentCycle false.
                    val updatedAt = selected?.let { lastCycle(it) }?.summary?.updatedAt
                    val recentCycle = updatedAt != null &&
                        (Clock.System.now() - updatedAt).toLong(DurationUnit.HOURS) < 24L
                    dataPending = stateValue?.state != "DATA_RECEIVED" && recentCycle
                }
                if (dataPending != null) {
                    (first as FlowCollector<Any?>).emit(dataPending)
                }
            }
            // Kind 10 emits the cached value stored under the view model's key; it emits null when
            // the key is absent.
            10 -> {
                val cached = (value as AppState).valueCache.byKey[(second as CachedStateViewModel).key]
                (first as FlowCollector<Any?>).emit(cached)
            }
            11 -> {
                // The feed item loader (the expanded view) shows its item: of the store's feed V2 state, or of this feed.
                if (second is app.feed8.ItemLoader) {
                    second.showEntry(first as String, (value as Pair<*, *>).first as Feed)
                    return
                }
                // Looks in the recent entries first, then in the older ones; the first entry with
                // the id wins. If no entry matches, nothing is dispatched.
                val feed = (value as Pair<*, *>).first as Feed
                val entryId = first as String
                val entry = feed.recent.firstOrNull { it.id == entryId }
                    ?: feed.older.firstOrNull { it.id == entryId }
                if (entry != null) {
                    (second as FeedViewModel).dispatch(FeedEntryUpdate(10, entry))
                }
            }
            12 -> {
                // The food probe's running program (its view model observes the oven's outcomes).
                if (first is app.oven.viewmodel.ApplianceViewModel) {
                    first.onRunningOven(value, second as CoroutineScope)
                    return
                }
                // Otherwise, a successful load rebuilds the card state and a failed load cancels
                // the collecting scope, which ends these updates.
                val result = value as Resource
                val scope = second as CoroutineScope
                when (result) {
                    is ResourceSuccess<*> -> {
                        val appliance = result.data as OvenAppliance
                        val viewModel = first as OvenCardViewModel
                        val cavityState = appliance.cavityState(Cavity.fromId(viewModel.cavityId))
                        // Temperatures are truncated to Int and clamped at zero: -1.0 becomes 0
                        // and 65.7 becomes 65. The equality check below compares these truncated
                        // values.
                        val probeTemperature = cavityState.probeTemperature.value.toInt().coerceAtLeast(0)
                        val targetTemperature = cavityState.targetProbeTemperature.value.toInt().coerceAtLeast(0)
                        val programName = cavityState.programName
                        val label = viewModel.labelFormatter.format(programName ?: "", ", ", false)
                        val programKey = programName ?: ""
                        // The program kind is the enum constant whose name equals the program
                        // name. No match, or no program name, means the card is not marked as
                        // steam.
                        val program = OvenProgramKind.entries.firstOrNull { it.name == programKey }
                        val isSteam = program?.category() == ProgramCategory.STEAM
                        val name = (result.data as OvenAppliance).name
                        viewModel.uiState.value =
                            viewModel.buildState(probeTemperature, targetTemperature, name, label, isSteam)
                        // Probe reached its target and the cavity stopped: open the expanded view
                        if (probeTemperature == targetTemperature && cavityState.status != CavityStatus.RUNNING) {
                            // The scope is cancelled before navigating so that no later value
                            // rebuilds the card state. Example: a probe at 65.4 with a target of
                            // 65.0 and a stopped cavity compare as 65 and 65, which triggers this
                            // branch.
                            scope.cancel()
                            val destination = "appliance_card_expanded/ovenExpandedViewRoute/" + viewModel.applianceId
                            viewModel.navigation.value =
                                viewModel.currentNavigation().copy(destination, true, true)
                        }
                    }
                    is ResourceFailure -> scope.cancel()
                }
            }
            // Kind 13 logs the pizza entry point click for the loaded oven, passing the string in
            // second as the extra event argument.
            13 -> {
                val viewModel = first as PizzaEntryViewModel
                val appliance = (value as ResourceSuccess<*>).data as OvenAppliance
                logApplianceEvent(
                    viewModel.analytics,
                    appliance,
                    TrackedEvent.NAPIZZA_ENTRY_POINT_CLICKED,
                    second as String,
                )
            }
            // Kind 14 builds both the Feed and the display rows from one AppState snapshot, so the
            // pair it emits is consistent. Each section gets its header row type and its empty row
            // type from the builder in second.
            14 -> {
                val state = value as AppState
                val feedState = state.feed
                val feed = Feed(feedState.items.recent, feedState.items.older, feedState.hasMore)
                val current = state.feed.items
                val builder = second as FeedItemsBuilder
                val rows = ArrayList<Any>()
                builder.appendSection(rows, current.recent, FeedRowType.HEADER_RECENT, FeedRowType.EMPTY_FEED_RECENT)
                builder.appendSection(rows, current.older, FeedRowType.HEADER_OLDER, FeedRowType.EMPTY_FEED_OLDER)
                (first as FlowCollector<Any?>).emit(Pair(feed, rows))
            }
            // Kind 15 writes its answer into the BooleanRef in first instead of emitting. Only the
            // GUSTO and GUSTO_NUOVO platforms can yield true. A missing product info gives a null
            // platform and therefore false.
            15 -> {
                val appliance = (value as ResourceSuccess<*>).data as OvenAppliance
                val platform = appliance.productInfo()?.let { OvenPlatform.fromCode(it.platformCode) }
                var enabled = true
                when (platform) {
                    OvenPlatform.GUSTO, OvenPlatform.GUSTO_NUOVO -> {
                        val pnc = appliance.productInfo()?.pnc ?: ""
                        val config = second as PncFeatureConfig
                        val flag = config.remoteConfig.getString(RemoteFlag.TEXT_TASTE_GUSTO_NUOVO_PNCS_FLAG)
                        var excludedPncs: List<String> = emptyList()
                        if (flag != null) {
                            // The remote flag is a comma-separated PNC list, and entries are
                            // trimmed and stripped of newlines; for example, "111, 222\n" gives
                            // [111, 222]. A PNC in that list turns the feature off.
                            excludedPncs = flag.split(",").map { it.trim().replace("\n", "") }
                        }
                        if (excludedPncs.contains(pnc)) {
                            enabled = false
                        }
                    }
                    else -> enabled = false
                }
                (first as Ref.BooleanRef).element = enabled
            }
            // Kind 16 shows a warning snackbar only for feed fetch errors; all other effects pass
            // silently.
            16 -> {
                val effect = value as SideEffect
                if (effect is FeedErrorEffect && effect.type == FeedErrorType.FETCH_FEED_ERROR) {
                    val message = toMessage(effect.error)
                    showSnackbar(
                        first as MessageResources,
                        second as SnackbarHostState,
                        MessageSeverity.WARNING,
                        message,
                    )
                }
            }
            17 -> {
                // The programs' repository reads the store's oven, handed as an outcome (an oven is no
                // app.appliance.model.Appliance: its screen view goes without the type code).
                val appliance = ((value as? ResourceSuccess<*>)?.data ?: (value as? outcome.Outcome.Success<*>)?.value) as? Appliance
                setScreenName(AnalyticsEvent("screen_view"), "RemoteView.")
                val typeCode = appliance?.type()?.code
                val suffix = "." + (typeCode ?: "")
                val event = AnalyticsEvent("screen_view")
                putApplianceParams(event, appliance)
                // The screen name joins a fixed per-screen prefix with the type code suffix. For
                // example, TIMER on an appliance with type code OV gives RemoteView.Timer.OV.
                val screenName = when (first as RemoteViewScreen) {
                    RemoteViewScreen.EXPANDED_VIEW -> "RemoteView.Main$suffix"
                    RemoteViewScreen.FOOD_SENSOR -> "RemoteView.CalleTec$suffix"
                    RemoteViewScreen.LEARN_HOW -> "RemoteView.NorteRex$suffix"
                    RemoteViewScreen.PROGRAM -> "RemoteView.Programs$suffix"
                    RemoteViewScreen.TEMPERATURE -> "RemoteView.Temperature$suffix"
                    RemoteViewScreen.TIMER -> "RemoteView.Timer$suffix"
                }
                setScreenName(event, screenName)
                (second as RemoteViewAnalytics).tracker.track(event)
            }
            18 -> {
                // The recipe optimizer's oven flow hands the store's oven as an outcome.
                val appliance = (value as? ResourceSuccess<*>)?.data ?: (value as? outcome.Outcome.Success<*>)?.value
                setScreenName(AnalyticsEvent("screen_view"), "GarnoRia.")
                val event = AnalyticsEvent("screen_view")
                putApplianceParams(event, appliance)
                // Each optimiser screen maps to its own fixed name with no appliance suffix,
                // unlike kind 17.
                val screenName = when (first as RecipeOptimiserScreen) {
                    RecipeOptimiserScreen.RECIPE_OPTIMISER_INTRO_OV -> "GarnoRia." + "Intro.OV"
                    RecipeOptimiserScreen.RECIPE_OPTIMISER_URL_INPUT_OV -> "GarnoRia." + "URLinput.OV"
                    RecipeOptimiserScreen.RECIPE_OPTIMISER_WAITING_IMPORT_OV -> "GarnoRia." + "WaitingImport.OV"
                    RecipeOptimiserScreen.RECIPE_OPTIMISER_IMP_SETTINGS_OV -> "GarnoRia." + "ImpSettings.OV"
                    RecipeOptimiserScreen.RECIPE_OPTIMISER_WAITING_OPTIMISED_OV -> "GarnoRia." + "WaitingOptimised.OV"
                    RecipeOptimiserScreen.RECIPE_OPTIMISER_OPTIM_SETTINGS_OV -> "GarnoRia." + "OptimSettings.OV"
                    RecipeOptimiserScreen.RECIPE_OPTIMISER_ERROR_IMP_OV -> "GarnoRia." + "ErrorImp.OV"
                    RecipeOptimiserScreen.RECIPE_OPTIMISER_ERROR_OPTIMISED_OV -> "GarnoRia." + "ErrorOptimised.OV"
                }
                setScreenName(event, screenName)
                (second as RecipeOptimiserAnalytics).tracker.track(event)
            }
            19 -> {
                // Remember exceptions thrown downstream before rethrowing them
                try {
                    (first as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (second as Ref.ObjectRef<Throwable?>).element = e
                    // The rethrow keeps the downstream failure propagating. Meanwhile the
                    // ObjectRef lets the caller tell an exception raised downstream from one
                    // raised upstream.
                    throw e
                }
            }
            20 -> {
                // Skips the first value, passes on the rest
                val skipped = first as Ref.IntRef
                // The counter lives in a Ref, so it reaches 1 after the first value and stays
                // there. Values a, b and c therefore forward only b and c.
                if (skipped.element >= 1) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = skipped.element + 1
                }
            }
            // Kind 21 applies the suspend transform in second to each value and emits the result
            // to the collector in first.
            21 -> {
                (first as FlowCollector<Any?>).emit((second as suspend (Any?) -> Any?).invoke(value))
            }
            // Kind 22 receives subscription counts.
            22 -> onSubscriptionCount((value as Number).toInt())
            // Kind 23 emits exactly one CookingSettings per value. A null Resource, a Resource
            // without a value, or a loader returning null all fall back to CookingSettings.EMPTY.
            23 -> {
                val result = value as Resource?
                val collector = first as FlowCollector<Any?>
                val settings = if (result == null) {
                    CookingSettings.EMPTY
                } else {
                    val appliance = result.valueOrNull() as OvenAppliance?
                    if (appliance == null) {
                        CookingSettings.EMPTY
                    } else {
                        (second as CookingSettingsLoader).load(appliance) ?: CookingSettings.EMPTY
                    }
                }
                collector.emit(settings)
            }
            // Kind 24 handles only successful name changes that carry a change pair. The cached
            // model under change.first is replaced with a copy bearing the new name, and that copy
            // is emitted as a success.
            24 -> {
                val effect = value as SideEffect
                if (effect is NameChangedEffect && effect.success) {
                    val change = effect.change
                    if (change != null) {
                        val cache = second as ApplianceCache
                        val key = change.first
                        val updated = (cache.models[key] as ApplianceModel?)?.copy(name = change.second as String)
                        if (updated != null) {
                            cache.models[key] = updated
                        }
                        // A key that is missing, or whose cached entry is not an ApplianceModel,
                        // leaves the cache untouched and emits a GENERAL failure.
                        val result = if (updated != null) {
                            ResourceSuccess(updated)
                        } else {
                            ResourceFailure(ErrorInfo(ErrorCode.GENERAL.name, "processApplianceNameChanged failed"))
                        }
                        (first as FlowCollector<Any?>).emit(result)
                    }
                }
            }
            // Kind 25 drives the food probe screen. A failed load only clears the loading flag and
            // keeps the rest of the state.
            25 -> {
                val result = value as Resource
                val viewModel = first as FoodProbeViewModel
                when (result) {
                    is ResourceFailure -> {
                        viewModel.uiState.value = viewModel.currentState().copy(isLoading = false)
                    }
                    is ResourceSuccess<*> -> {
                        val cavity = Cavity.fromId(viewModel.cavityId)
                        val appliance = result.data as OvenAppliance
                        val cavityState = appliance.cavityState(cavity)
                        // Once the temperature is marked set it stays set. Otherwise it counts as
                        // set when the target exceeds -1.0, so -1.0 gives false and 0.0 gives
                        // true.
                        val temperatureSet = if (viewModel.currentState().isTemperatureSet) {
                            viewModel.currentState().isTemperatureSet
                        } else {
                            cavityState.targetProbeTemperature.value > -1.0
                        }
                        viewModel.capabilities = appliance.capabilities()
                        viewModel.probeMode = cavityState.probeMode
                        val currentProgram = cavityState.currentProgram
                        // Keeps probe programs whose parent title equals the current program's
                        // title or the title of the current program's parent.
                        val matchingPrograms = cavityState.probePrograms.filter {
                            it.program.parent().title == currentProgram.title ||
                                it.program.parent().title == currentProgram.parent().title
                        }
                        val foodOrder = listOf(
                            FoodCategory.BEEF,
                            FoodCategory.FISH,
                            FoodCategory.LAMB,
                            FoodCategory.PORK,
                            FoodCategory.POULTRY,
                        )
                        // associateBy keeps the last program per food category. Mapping over
                        // foodOrder then fixes the display order, drops categories with no
                        // program, and drops categories outside these five.
                        val programsByFood = matchingPrograms.associateBy {
                            (it.program as AssistedFoodProbeProgramImpl).foodCategory()
                        }
                        val orderedPrograms = foodOrder.mapNotNull { programsByFood[it] }
                        val selectedProgram = cavityState.selectedProbeProgram()
                        val probeOptions = viewModel.optionsBuilder.build(
                            viewModel.applianceId,
                            selectedProgram,
                            currentProgram,
                            cavityState.probeMode,
                        )
                        val targetTemperature: Int? = cavityState.targetProbeTemperature.rounded()
                        val probeInserted = cavityState.probeState == ProbeState.INSERTED
                        val hasProbe = cavityState.hasProbe()
                        viewModel.uiState.value = viewModel.buildState(
                            temperatureSet,
                            orderedPrograms,
                            probeOptions,
                            targetTemperature,
                            cavityState.currentProgram,
                            probeInserted,
                            hasProbe,
                            appliance.name,
                        )
                        // Cancelling after the state is published lets the screen show the
                        // disconnected appliance before updates stop.
                        if (isDisconnected(appliance)) {
                            (second as CoroutineScope).cancel()
                        }
                    }
                }
            }
            26 -> onMelroZa(value)
            // Kind 27 passes the loaded data to the suspend callback in first, or shows the
            // failure message through the view model in second.
            27 -> {
                val result = value as Resource
                when (result) {
                    is ResourceSuccess<*> -> (first as suspend (Any?) -> Any?).invoke(result.data)
                    is ResourceFailure -> (second as OvenControlViewModel).showError(result.error.message)
                }
            }
            28 -> onProgramsResult(value)
            // The oven of a cooking session after the add-water restart of a recipe step: a loaded
            // oven refreshes the step with the session's cavity, a failed load shows its error.
            29 -> {
                val session = first as app.appliance24.CookingSession
                // Any supplier state other than success or failure is ignored.
                when (val result = value as app.support.ValueSupplier<*>) {
                    is app.support.Success<*> -> {
                        val oven = result.data as appliance.oven.OvenStatus
                        session.refreshStep(cavity = oven.cavityFor(session.currentState().cavityType), melroZa = oven)
                    }
                    is app.support.Failure<*> -> session.handleError(result.error.message)
                    else -> Unit
                }
            }
            else -> onProgramSetupResult(value as Resource)
        }
    }

    /**
     * Sends SharingCommand.START once, on the first positive count, and the BooleanRef in first
     * remembers this. Later counts, including a drop to zero, emit nothing. For example, counts 0,
     * 1, 2, 0 produce a single START, at the 1.
     */
    suspend fun onSubscriptionCount(count: Int) {
        if (count > 0) {
            val started = first as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (second as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Runs for any kind not matched in emit. A failed appliance load posts a ProgramStartEvent for
     * the position with false and shows the error.
     */
    suspend fun onProgramSetupResult(result: Resource) {
        when (result) {
            is ResourceFailure -> {
                val params = second as StartProgramParams
                val viewModel = first as OvenControlViewModel
                viewModel.postEvent(ProgramStartEvent(params.position, false, 0))
                viewModel.showError(result.error.message)
            }
            is ResourceSuccess<*> -> {
                val params = second as StartProgramParams
                val viewModel = first as OvenControlViewModel
                val appliance = result.data as OvenAppliance
                appliance.cavityState((viewModel.currentState() as OvenControlState).cavity)
                // Starts the program on the cavity held in the view model's state, passing the
                // steps and options from the StartProgramParams in second along with the oven's
                // capabilities.
                val startResult = viewModel.programStarter.start(
                    viewModel.applianceId,
                    params.steps,
                    params.options,
                    (viewModel.currentState() as OvenControlState).cavity,
                    appliance.capabilities(),
                ) as StartResult
                when (startResult) {
                    is StartSucceeded -> {
                        // On success it tracks both events and then confirms the start for the
                        // appliance, serial number and position.
                        viewModel.trackEvent(TrackedEvent.REMOTE_START_STEAM)
                        viewModel.trackEvent(TrackedEvent.START_PROGRAM, appliance = appliance, withSteam = true)
                        viewModel.programCoordinator.repository.confirmStart(
                            viewModel.applianceId,
                            viewModel.serialNumber,
                            params.position,
                        )
                    }
                    is StartFailed -> {
                        // A failed start reports the same failed ProgramStartEvent as a failed
                        // load, after tracking START_PROGRAM without steam.
                        viewModel.trackEvent(TrackedEvent.START_PROGRAM, withSteam = false)
                        viewModel.postEvent(ProgramStartEvent(params.position, false, 0))
                        viewModel.showError(startResult.error.message)
                    }
                }
            }
        }
    }
}
