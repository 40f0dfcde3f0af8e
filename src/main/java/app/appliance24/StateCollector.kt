/*
 * Routes each value emitted by a flow to one of many handlers, chosen by the integer case given at
 * construction, with target and payload cast per case to the objects that handler needs. Most
 * handlers cast the value to the type they expect, then pass it on: into a view model's command or
 * navigation channel, into its state, into another FlowCollector held as target, into a callback,
 * or into an animation. Cases 5 and 18 go through the two helper methods at the bottom, which read
 * the same target and payload. If the case does not match the real types of target, payload or
 * value, the cast throws ClassCastException when that value arrives.
 */
package app.appliance24

import androidx.compose.animation.core.Animatable
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.analytics.CookingEvent
import appliance.cooking.ui.FanControlEvent
import appliance.cooking.ui.FilterGuideEvent
import app.appliance.events.ApplianceRenamed
import app.appliance.params.ApplianceParams
import app.appliance.state.ApplianceSnapshot
import app.galrora.PelrovoCalneTec2 as PelrovoCalneTec
import app.pelrovo.source.PelrovoParamsSource
import app.components.getProgramName
import app.cooking.cache.RecipeInProgressState
import app.core.PageLoader
import app.checkout.models.CommandError
import app.events.AppEvent
import app.hood.entity.FanProgram
import app.fan.control.FanViewModel
import app.filter3.HobFilterViewModel as FilterViewModel
import fr.ApplianceData
import fr.ProgramSource as FanMode
import app.brightness.FanLevel as FanSpeed
import app.hood.navigation.FanSpeedAction
import app.hood.program.ProgramViewModel
import hood.entity.HoodProgram
import app.hood.repository.HoodController
import hob.fanspeed.HobFanSpeedViewModel
import app.hood.speedselect.HoodSpeedViewModel
import app.hood.speedselect.action.HoodSpeedAction
import app.checkout.models.CommandError as HoodCommandError
import app.brightness.FanLevel as HoodFanSpeed
import app.brightness.HoodModel
import app.brightness.toHoodModel
import app.boost4.HoodFanSpeedViewModel
import app.hood.status.HoodStatus
import app.loader.OvenController
import app.image.ImageResult
import app.destination.Destination
import app.navigation.actions.DestinationEvent
import app.navigation.actions.DestinationWithExtra
import app.navigation.events.DestinationRequest
import app.oven.screen.OvenDialogState
import app.oven.screen.OvenViewModel
import app.temperature2.OvenTemperatureViewModel
import app.params.programParams
import app.recipes3.RecipeInProgressFound
import app.services.BillingService
import app.settings.SettingsScreen
import app.settings.ShowClearedSettings
import app.settings.ShowTimeSettings
import app.settings.events.SettingChanged
import app.settings.events.SettingCleared
import app.settings.events.SettingConfirmed
import app.support.Failure
import app.support.Success
import app.support.ValueSupplier
import app.tracking.sendRecipe
import app.ui.action.HoodClickAction
import app.ui.navigation.ClickAction
import app.ui.screen.BaseSingleton
import app.ui.screen.NoScreenAction
import appliance.oven.OvenStatus
import model.Oven
import app.temperature2.copy
import appliance.oven.OvenProgram as ProgramMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import androidx.collection.MutableObjectList

/**
 * One collector type serves every handler: case picks the branch in emit, target is usually the
 * receiver of the result (a view model, a downstream collector, a callback or an Animatable), and
 * payload carries the extra input that branch needs (an id, an event, a scope, or a previously
 * loaded result).
 */
class StateCollector(
    val case: Int,
    val target: Any,
    val payload: Any?
) : FlowCollector<Any?> {
    /**
     * Handles each value fully before returning, except where a branch launches work into a scope.
     * Any case outside 0 to 24 falls into the final else branch, which treats the value as a hood
     * status.
     */
    override suspend fun emit(value: Any?) {

        when (case) {
            0 -> {

                // Case 0: value must be a Success; a Failure would fail this cast. Target is a
                // WaterTankState and payload is the id of the clicked recipe.
                val result = value as Success<OvenStatus>

                val state = target as WaterTankState

                val items = state.currentState().recipes

                // first throws NoSuchElementException when no recipe in the current state has the
                // payload id.
                val selectedItem = items
                    .first { it.id == payload as String }

                // The duration passed is 2 * 60 = 120.
                state.analytics.sendRecipe(
                    appliance = result.data,
                    cookingEvent = CookingEvent.RECIPE_CLICKED,
                    labelName = selectedItem.name,
                    duration = 2 * 60,
                )
            }
            1 -> {

                // Case 1: only a Success emits anything, and what it emits wraps the payload
                // state, not the value's data; a Failure is dropped.
                val result = value as ValueSupplier<*>

                when (result) {
                    is Success -> {
                        val found = RecipeInProgressFound(payload as RecipeInProgressState)

                        (target as FlowCollector<RecipeInProgressFound>).emit(found)
                    }

                    is Failure -> Unit
                }
            }

            2 -> {

                // Case 2: a Failure value fails this cast. The appliance data and the fan control
                // event from payload go to the view model's commands, with null as the third
                // argument.
                val result = value as Success<ApplianceData>

                (target as FanViewModel).commands.send(
                    result.data,
                    payload as FanControlEvent,
                    null
                )
            }
            3 -> {

                // Case 3: the value is an appliance id; the page loader in payload loads it, and
                // its Result is passed on to the target collector.
                val applianceId = value as String

                val collector = target as FlowCollector<Result<*>>

                collector.emit(
                    (payload as PageLoader).load(applianceId)
                )
            }
            4 -> {

                // Case 4: acts only on a successful rename that carries a message, a pair whose
                // first is the appliance id and whose second is the new name.
                val action = value as AppEvent

                if (action is ApplianceRenamed && action.success) {

                    val result = action.message

                    if (result != null) {

                        val controller = payload as OvenController

                        // The cache is updated only when it already holds an oven under that id.
                        // Example: renaming an id that is not cached leaves the cache as it was
                        // and emits a Failure with the GENERAL error.
                        val cache = controller.ovenCache[result.first]
                        val new = cache?.withName(result.second)
                        if (new != null) controller.ovenCache[result.first] = new

                        val message = if (new != null) {
                            Success(new)
                        } else {
                            Failure(
                                error = CommandError.GENERAL.message("processApplianceNameChanged failed")
                            )
                        }

                        (target as FlowCollector<ValueSupplier<Oven>>).emit(message)
                    }
                }
            }
            // Case 5: target must be an OvenController and payload the String key under which the
            // result is cached.
            5 -> cacheAppliances(value as List<*>)
            6 -> {

                // Case 6: a Failure shows the error code with buttons = 2; a Success opens the
                // speed picker or navigates up.
                val result = value as ValueSupplier<ApplianceData>

                val vm = target as HobFanSpeedViewModel

                when (result) {
                    is Failure -> vm.showError(
                        error = result.error.code,
                        buttons = 2
                    )

                    is Success -> {

                        // The automatic entry always comes first, so programs holds at least one
                        // entry even when the filter below removes every backend program.
                        val automaticPrograms = listOf(FanProgram(FanSpeed.AUTOMATIC, emptyList()))

                        val applianceData = result.data

                        // Speeds that cannot be picked are dropped: UNKNOWN, OFF and DRYING_CYCLE.
                        val backendPrograms = applianceData.programs.filter {
                            it.speed != FanSpeed.UNKNOWN && it.speed != FanSpeed.OFF && it.speed != FanSpeed.DRYING_CYCLE
                        }
                        val programs = automaticPrograms + backendPrograms

                        // Payload must be a Success holding the speeds loaded earlier; its data
                        // may be null.
                        val speeds = (payload as Success<List<*>?>).data

                        val options = applianceData.options
                        // In AUTOMATIC mode the preselected option is AUTOMATIC; otherwise it is
                        // the current speed, with DRYING_CYCLE mapped to AUTOMATIC. Example: a
                        // manual mode at DRYING_CYCLE preselects AUTOMATIC, and a manual mode at
                        // any other speed preselects that speed.
                        val selectedOption = if (options.mode != FanMode.AUTOMATIC) {
                            if (options.speed == FanSpeed.DRYING_CYCLE) FanSpeed.AUTOMATIC else options.speed
                        } else FanSpeed.AUTOMATIC

                        // Without loaded speeds the picker is not opened and the screen navigates
                        // up.
                        if (speeds == null) {
                            vm.sendNavigation(
                                FanSpeedAction.Up
                            )
                        } else {
                            vm.sendNavigation(
                                ClickAction(
                                    selectedOption = selectedOption,
                                    speeds = speeds,
                                    programs = programs
                                )
                            )
                        }
                    }
                }
            }
            7 -> {

                // Case 7: the same forwarding as case 2, but into the filter view model's
                // commands.
                val result = value as Success<ApplianceData>

                (target as FilterViewModel).commands.send(
                    result.data,
                    payload as FanControlEvent,
                    null
                )
            }
            8 -> {

                // Case 8: sends a filter guide event from payload, rather than a fan control
                // event, with the appliance data.
                val result = value as Success<ApplianceData>

                (target as FilterViewModel).commands.sendGuide(
                    result.data,
                    payload as FilterGuideEvent
                )
            }
            9 -> {

                // Case 9: builds a combined params object from the snapshot and emits it; a
                // snapshot without params emits nothing.
                val result = value as ApplianceSnapshot

                val applianceParams = result.params()

                var info: PelrovoCalneTec? = null
                if (applianceParams != null) {
                    val components = applianceParams.settings.components
                    val programName = components.getProgramName()
                    // With no program name in the components, the updated params are an empty map,
                    // and info is still built.
                    val updatedParams = programName?.let { applianceParams.settings.programParams(it) } ?: emptyMap()
                    info = PelrovoCalneTec(
                        components = components,
                        updatedParams = updatedParams,
                        status = applianceParams.status,
                        state = applianceParams.appliance.state,
                        program = applianceParams.program,
                        isRemote = applianceParams.isRemote
                    )
                }

                // info is null only when the snapshot had no params.
                if (info != null) {
                    (target as FlowCollector<PelrovoCalneTec>).emit(info)
                }
            }

            10 -> {

                // Case 10: the same forwarding as case 2, into the program view model's commands.
                val result = value as Success<ApplianceData>

                (target as ProgramViewModel).commands.send(
                    result.data,
                    payload as FanControlEvent,
                    null
                )
            }

            11 -> {
                // The link text interaction collector of Compose foundation (LinkStateInteractionSourceObserver)
                // runs in the library itself; its state is private there, and nothing here builds this kind.
            }

            12 -> {
                // Case 12: tags the image result with the url in payload, so that results for
                // several urls sent into one channel can be told apart.
                val result = value as ImageResult

                val url = payload as String

                (target as ProducerScope<Pair<String, ImageResult>>).send(
                    Pair(url, result)
                )
            }

            13 -> {
                // Case 13: animates only when both the old and the new position are specified and
                // y changes; any other change snaps at once.
                val newPosition = value as Offset

                val animatable = target as Animatable<Offset, AnimationVector2D>

                // Example: from (0, 10) to (5, 10) the y is equal, so it snaps; from (0, 10) to
                // (0, 20) it animates.
                if (animatable.value.isSpecified &&
                    newPosition.isSpecified &&
                    animatable.value.y != newPosition.y
                ) {
                    (payload as CoroutineScope).launch {
                        // The animation runs in the payload scope, so emit returns without waiting
                        // for it to finish, and the next value can start a new animateTo.
                        animatable.animateTo(newPosition)
                    }
                } else {
                    // snapTo suspends here in the collector and also covers an unspecified old or
                    // new position.
                    animatable.snapTo(newPosition)
                }
            }

            14 -> {
                // Case 14: loads the temperature screen from the oven status; a Failure stops the
                // loading indicator and shows a dialog with the error text, a null text becoming
                // empty.
                val data = value as ValueSupplier<OvenStatus>

                val vm = target as OvenTemperatureViewModel

                when (data) {
                    is Failure -> {
                        vm.state.value = vm.currentState().copy(isLoading = false)
                        vm.dialogState.value = vm.currentDialog().copy(
                            visible = true,
                            text = data.error.text.orEmpty()
                        )
                    }

                    is Success -> {
                        // The service is resolved through Koin from the view model, with the whole
                        // oven status passed as its parameter.
                        val controller = vm.get<BillingService> {
                            parametersOf(data.data)
                        }

                        val state = data.data.cavityFor(vm.cavity)
                        val oven_prompt = state.steps
                        // isFahrenheit is set before the get call below, which reads it.
                        vm.isFahrenheit = state.supportsFahrenheit
                        val values = controller.get(
                            applianceId = data.data.id,
                            steps = oven_prompt,
                            program = state.program,
                            fahrenheit = vm.isFahrenheit
                        )
                        val selectedIndex = state.targetTemperature.displayValue
                        val region = data.data.region
                        val label = vm.label
                        val program = state.program
                        // runBlocking holds the collecting thread until programText returns, so
                        // the state is built with the text already computed.
                        val valuesText = runBlocking { vm.programText(program, label, region) }

                        val nextState = vm.buildState(values, selectedIndex, program, valuesText)

                        vm.state.value = nextState

                        // An empty list of values cancels the scope passed as payload; if this
                        // collection runs in that scope, it stops here.
                        if (values.isEmpty()) {
                            (payload as CoroutineScope).cancel()
                        }
                    }
                }
            }
            15 -> {

                // Case 15: turns each settings event into exactly one screen action and emits it.
                val result = value as AppEvent

                val vm = payload as SettingsScreen

                // A change or confirmation maps to ShowTimeSettings only when the settings screen
                // reports a time field. Example: a change to some other field falls through to
                // NoScreenAction, while any SettingCleared gives ShowClearedSettings.
                val hasA = (result is SettingChanged && vm.isTimeField(result))
                val hasB = (result is SettingConfirmed && vm.isTimeField(result))
                val hasC = result is SettingCleared
                val action = when {
                    hasA || hasB -> ShowTimeSettings
                    hasC -> ShowClearedSettings
                    else -> NoScreenAction
                }

                (target as FlowCollector<BaseSingleton>).emit(action)
            }
            16 -> {

                // Case 16: the same rename handling as case 4, applied to the hood cache, with
                // copy(name) used to build the renamed entry.
                val event = value as AppEvent

                if (event is ApplianceRenamed && event.success) {
                    val result = event.message

                    if (result != null) {

                        val controller = payload as HoodController

                        val cache = controller.hoodCache[result.first]
                        val new = cache?.copy(name = result.second)
                        // A hood that is missing from the cache stays missing, and the emitted
                        // value is a Failure.
                        if (new != null) controller.hoodCache[result.first] = new

                        val message = if (new != null) {
                            Success(new)
                        } else {
                            Failure(HoodCommandError.GENERAL.message("processApplianceNameChanged failed"))
                        }

                        (target as FlowCollector<ValueSupplier<HoodStatus>>).emit(message)
                    }
                }
            }
            17 -> {
                // Case 17: only a DestinationRequest calls the callback, with its destination and
                // the payload scope; every other event is ignored.
                val event = value as AppEvent

                if (event is DestinationRequest) {
                    val destination = event.destination
                    val scope = payload as CoroutineScope

                    (target as (Destination, CoroutineScope) -> Unit).invoke(
                        destination,
                        scope
                    )
                }
            }

            // Case 18: target must be an OvenViewModel and payload the scope that collects its
            // status.
            18 -> updateOvenState(value as ValueSupplier<OvenStatus>)

            19 -> {
                // Case 19: a press starts a ripple; a release or cancel ends it; any other
                // interaction goes to the state layers.
                val interaction = value as Interaction

                val instance = target as AndroidRippleIndicationInstance

                if (interaction is PressInteraction.Press) {
                    // The instance creates its ripple container on the first press and reuses it; the
                    // host view it adds the ripple to is kept so a later Release or Cancel can end it.
                    instance.addRipple(interaction, payload as CoroutineScope)
                } else if (interaction is PressInteraction.Release) {
                    // Release and Cancel both carry the Press they end, so the ripple that press
                    // started is the one removed.
                    instance.removeRipple(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    instance.removeRipple(interaction.press)
                } else {
                    // Hover, focus and other non-press interactions update the state layer drawn
                    // under the ripple.
                    RippleStateLayers.update(instance, interaction, payload as CoroutineScope)
                }
            }

            20 -> {
                // The ripple node interaction collector of material-ripple (RippleNode) runs in the library
                // itself; its state is private there, and nothing here builds this kind.
            }

            21 -> {
                // The switch thumb interaction collector of material3 (ThumbNode) runs in the library itself;
                // its state is private there, and nothing here builds this kind.
            }

            // Case 22: DestinationWithExtra is checked first and goes to target with its extra;
            // DestinationEvent goes to the payload callback; anything else is ignored.
            22 -> when (val action = value as AppEvent) {
                is DestinationWithExtra -> {
                    (target as (Destination, Any?) -> Unit).invoke(
                        action.destination,
                        action.extra
                    )
                }
                is DestinationEvent -> {
                    (payload as (Destination) -> Unit).invoke(action.destination)
                }
                else -> Unit
            }

            23 -> {
                // Case 23: the emitted value is not read; each emission only triggers a read of
                // the source's current snapshot.
                val source = payload as PelrovoParamsSource

                val applianceParams = source.snapshots.value.params()

                // A snapshot with no params emits nothing.
                if (applianceParams != null) {
                    (target as FlowCollector<ApplianceParams>).emit(applianceParams)
                }
            }
            24 -> {
                // The hood fan speed screen: a failed read shows the error; a read hood sets the
                // screen's fan levels (fetched by the view model, the payload), the hood's fan level
                // and its auto sense. A level the user already picked (it differs from the hood's
                // previous one) is kept.
                val viewModel = target as HoodFanSpeedViewModel
                // The value is matched without a cast, so any value that is not a Failure or a
                // Success is ignored.
                when (value) {
                    is Failure<*> -> viewModel.showError(null)
                    is Success<*> -> {
                        // The store keeps the hood as the list's mapper builds it (HoodModel2).
                        val hood = value.data as? HoodModel ?: (value.data as? app.brightness.HoodModel2)?.let { it.toHoodModel() }
                        // A Success whose data is neither hood model leaves the state unchanged,
                        // and progress keeps its current value.
                        if (hood != null) {
                            // A null payload gives an empty program list, and null entries are
                            // removed.
                            val programs = (payload as List<*>?)?.filterNotNull() ?: emptyList()
                            viewModel.updateState { state ->
                                state.copy(
                                    progress = false,
                                    hoodPrograms = programs,
                                    // One group of rows: the fan levels the hood offers (its programs), off aside.
                                    fanLevelGroups = listOf(programs.filterIsInstance<HoodProgram>().map { it.fanLevel }.filter { it != HoodFanSpeed.OFF && it != HoodFanSpeed.UNKNOWN }),
                                    currentSelectedFanLevel = hood.fanLevel,
                                    selectedFanLevel = if (state.selectedFanLevel == state.currentSelectedFanLevel) hood.fanLevel else state.selectedFanLevel,
                                    isAutosenseEnabled = hood.autosenseEnabled,
                                )
                            }
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                // Any case outside 0 to 24: the hood speed screen. A Failure shows its error code;
                // a Success opens the speed picker or navigates up.
                val result = value as ValueSupplier<HoodStatus>

                val vm = target as HoodSpeedViewModel

                when (result) {
                    is Failure -> vm.showError(result.error.code)

                    is Success -> {
                        val status = result.data

                        val programs = ArrayList<HoodProgram>()
                        // Only the MYRON model gets an automatic entry ahead of the hood's own
                        // programs.
                        if (listOf(HoodModel.MYRON).contains(status.model())) {
                            programs.add(HoodProgram(HoodFanSpeed.AUTOMATIC, emptyList()))
                        }
                        // Only UNKNOWN and OFF are removed here, so every other speed the hood
                        // reports stays selectable.
                        programs.addAll(
                            status.programs.filter {
                                it.speed != HoodFanSpeed.UNKNOWN && it.speed != HoodFanSpeed.OFF
                            }
                        )

                        // As in case 6, payload must be a Success whose data may be null.
                        val speeds = (payload as Success<List<*>?>).data
                        val hood = result.data

                        // The picker opens only when speeds were loaded; otherwise the screen
                        // navigates up.
                        if (speeds != null && hood != null) {
                            vm.sendNavigation(HoodClickAction(hood, speeds, programs))
                        } else {
                            vm.sendNavigation(HoodSpeedAction.Up)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies an oven status to the oven screen. A Failure shows its text; a Success rebuilds the
     * screen state and, for an unknown program, asks whether to exit and stops collection.
     */
    suspend fun updateOvenState(result: ValueSupplier<OvenStatus>) {
        val vm = target as OvenViewModel
        when (result) {
            is Failure -> vm.showError(result.error.text)

            is Success -> {
                // Capabilities are set before buildState runs, in case building the state reads
                // them.
                vm.capabilities = result.data.capabilities

                val status = result.data
                val cavity = vm.cavity
                // Only the cavity this view model shows is used, found through vm.cavity.
                val oven_prompt = status.cavityFor(cavity)
                val noProgram = vm.programChecker.availability(vm.applianceId, oven_prompt)
                val isUnknownState = vm.unknownStateChecker.isUnknown(vm.applianceId, cavity)
                val ovenState = vm.buildState(
                    status = status,
                    state = oven_prompt,
                    noProgram = noProgram,
                    isUnknownState = isUnknownState
                )
                vm.state.value = ovenState

                // An UNKNOWN program keeps the built state but shows the exit confirmation, then
                // cancels the payload scope so that no further status updates arrive.
                if (oven_prompt.program == ProgramMode.UNKNOWN) {
                    val screen = target as OvenViewModel

                    // The cast requires the dialog state to hold an OvenDialogState; any other
                    // value throws here.
                    val dialogState = screen.dialogState.value as OvenDialogState

                    screen.dialogState.value = dialogState.copy(
                        showExitConfirmation = true
                    )
                    (payload as CoroutineScope).cancel()
                }
            }
        }
    }

    /**
     * Fetches appliances for the key in payload and stores the result under that key. A Failure is
     * dropped, so any entry already cached under that key stays in place.
     */
    suspend fun cacheAppliances(appliances: List<*>) {
        val result = (target as OvenController).fetchAppliances(appliances, payload as String)
        if (result is Success) {
            (target as OvenController).ovenCache[payload as String] = result.data
        }
    }
}
