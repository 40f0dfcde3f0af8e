/*
 * Turns items from UI effect and state streams into on-screen side effects: messages and
 * snackbars, dialog flags, navigation, analytics events, payment result handling and command
 * sending. Each secondary constructor fixes a kind number and packs its dependencies into the five
 * untyped slots in its own order, and emit casts those slots back according to kind. An instance
 * is passed to collect on a flow, so emit runs once per item inside the collecting coroutine. Some
 * kinds skip values of other types, while others cast every value and throw on a mismatch. The
 * last kind forwards exactly one result per item to a downstream collector.
 */
package app.account

import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import app.account2.AccountCreatedEffect
import app.account2.EditPhoneNumberEffect
import app.actions2.ActionViewModel
import app.cooking.GarnoRiaRepository as OverviewAnalytics
import app.analytics.AnalyticsEvent
import app.analytics4.ApplianceOverviewTracker
import app.animation.LogLevel2
import app.animation.showSnackbar
import app.api.Keys
import app.appliance.state.ApplianceSnapshot
import app.appliance.model.Appliance
import app.appliance.model2.ScreenFlowState2 as ScreenFlowState
import app.appliance17.ControlCommand
import app.appliance32.ResetFilterLifetimeEffect
import app.bottomsheet.BottomSheetRequest
import app.bottomsheet.BottomSheetPosition as BottomSheetVisibility
import app.care.StaticSuccessEffect
import app.checkout.model.PaymentMethodType
import app.commands.CommandContext
import app.commands.CommandRepository
import app.commands.commandsOf
import app.commands.sendCommands
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.core2.SelectAppliance
import app.core2.UpdateApplianceNameEffect
import kotlinx.coroutines.CoroutineScope
import app.checkout.models.CommandError as ErrorKind
import app.feedback.SnackbarHandlerLambda
import app.navigation.closeScreen
import app.navigation.leaveScreen
import appliance.cooking.ui.OptimiserSettingsOverlay as OverviewEventType
import app.payment.handler.IntentResultHandler
import app.payment.ui.PaymentHost
import app.payment.ui.PaymentMethodViewState
import app.recipes3.RecipeInProgressFound
import app.requests.PendingRequest
import app.requests.RequestState
import app.settings.result.SettingsSavedEffect
import app.setup2.ApplianceHiddenEffect
import app.setup2.CloseSetupEffect
import app.setup2.SetupDialogEffect
import app.snackbar.SnackbarController
import app.care.debugmenu.AppState
import app.support.Completed
import app.support.FailureOutcome
import app.support.Success
import app.tasks.flow.TaskFlowState2 as TaskFlowState
import java.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.time.delay

// One collector for several effect streams: [kind] selects the handling, the five slots hold what that stream needs.
class ApplianceEffectHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Kind 2: the sheet callback, message callback, snackbar controller, view model and pending
     * request fill slots one to five in that order.
     */
    constructor(
        onSheetChange: (BottomSheetRequest) -> Unit,
        onMessage: (String) -> Unit,
        labelResolver: LabelResolver,
        snackbarController: SnackbarController,
        viewModel: ActionViewModel,
        request: PendingRequest
    ) : this(onSheetChange, onMessage, snackbarController, viewModel, request, 2)

    /**
     * Kind 1: the message callback, snackbar controller, view model and pending request fill slots
     * one to four, and the NavController goes in the fifth.
     */
    constructor(
        onMessage: (String) -> Unit,
        labelResolver: LabelResolver,
        navController: NavController,
        snackbarController: SnackbarController,
        viewModel: ActionViewModel,
        request: PendingRequest
    ) : this(onMessage, snackbarController, viewModel, request, navController, 1)

    /**
     * Kind 7: the slots hold the result callback, snackbar controller, label resolver, dialog flag
     * and NavController in that order.
     */
    constructor(
        onResult: (Boolean) -> Unit,
        navController: NavController,
        snackbarController: SnackbarController,
        labelResolver: LabelResolver,
        dialogVisible: MutableState<Boolean>
    ) : this(onResult, snackbarController, labelResolver, dialogVisible, navController, 7)

    /**
     * Kind 0: the success and failure message callbacks come first, then the scope that launches
     * the delayed back navigation, the FocusManager and the NavController.
     */
    constructor(
        onSuccessMessage: (String, LogLevel2) -> Unit,
        labelResolver: LabelResolver,
        scope: CoroutineScope,
        onFailureMessage: (String, LogLevel2) -> Unit,
        focusManager: FocusManager,
        navController: NavController
    ) : this(onSuccessMessage, onFailureMessage, scope, focusManager, navController, 0)

    /**
     * Kind 4: the slots hold the snackbar controller, the label resolver, the two dialog flags
     * that branch 4 can reset, and the NavController last.
     */
    constructor(
        navController: NavController,
        snackbarController: SnackbarController,
        labelResolver: LabelResolver,
        firstDialogVisible: MutableState<Boolean>,
        secondDialogVisible: MutableState<Boolean>
    ) : this(snackbarController, labelResolver, firstDialogVisible, secondDialogVisible, navController, 4)

    /**
     * Kind 3: the hidden-appliance and setup dialog flags come first so branch 3 can set them,
     * followed by the three arguments for closeScreen.
     */
    constructor(
        scope: CoroutineScope,
        focusManager: FocusManager,
        navController: NavController,
        hiddenDialogVisible: MutableState<Boolean>,
        setupDialogVisible: MutableState<Boolean>
    ) : this(hiddenDialogVisible, setupDialogVisible, scope, focusManager, navController, 3)

    /**
     * Kind 6: the slots hold the snackbar host, the app state flow, the scope, the view model and
     * the NavController; the state flow is read only for the filter-reset case.
     */
    constructor(
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        labelResolver: LabelResolver,
        appState: StateFlow<AppState>,
        viewModel: ActionViewModel,
        navController: NavController
    ) : this(snackbarHostState, appState, scope, viewModel, navController, 6)

    /**
     * Generic types such as MutableState<Boolean> and function types are erased at run time, so
     * each cast checks only the raw class; a wrong type argument fails later, at first use.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only EditPhoneNumberEffect is acted on here; any other value is passed over without
            // effect.
            0 -> {
                if (value is EditPhoneNumberEffect) {
                    if (value.success) {
                        (first as (String, LogLevel2) -> Unit).invoke(
                            ResourceStrings.getString(value.message),
                            LogLevel2.SUCCESS
                        )
                        // Both are read before launch so the coroutine captures them directly;
                        // launch returns at once, so emit does not wait for the 100 ms pause
                        // before the pop.
                        val focusManager = fourth as FocusManager
                        val navController = fifth as NavController
                        (third as CoroutineScope).launch {
                            focusManager.clearFocus()
                            delay(Duration.ofMillis(100L))
                            navController.popBackStack()
                        }
                    } else {
                        (second as (String, LogLevel2) -> Unit).invoke(
                            ResourceStrings.getString(value.message),
                            LogLevel2.WARNING
                        )
                    }
                }
            }

            // On success, shows the message and pops one screen; on failure, shows a warning
            // snackbar whose action, labelled by the TryAgain_Button text key, is a
            // SnackbarHandlerLambda holding the same controller, view model and pending request.
            1 -> {
                if (value is SettingsSavedEffect) {
                    if (value.success) {
                        (first as (String) -> Unit).invoke(ResourceStrings.getString(value.message))
                        (fifth as NavController).popBackStack()
                    } else {
                        val errorMsg = ResourceStrings.getString(value.message)
                        val actionLabel = ResourceStrings.getString(Keys.getTextKey("TryAgain_Button"))
                        val snackbarController = second as SnackbarController
                        snackbarController.show(
                            LogLevel2.WARNING,
                            errorMsg,
                            actionLabel = actionLabel,
                            onAction = SnackbarHandlerLambda(
                                snackbarController,
                                third as ActionViewModel,
                                fourth as PendingRequest,
                                0
                            )
                        )
                    }
                }
            }

            // Same pattern as kind 1 with the slots shifted: success hides the bottom sheet
            // instead of popping navigation, and the action handler is built with 1 rather than 0
            // as its last argument.
            2 -> {
                if (value is SettingsSavedEffect) {
                    if (value.success) {
                        (first as (BottomSheetRequest) -> Unit).invoke(
                            BottomSheetRequest(BottomSheetVisibility.Hidden, true)
                        )
                        (second as (String) -> Unit).invoke(ResourceStrings.getString(value.message))
                    } else {
                        val errorMsg = ResourceStrings.getString(value.message)
                        val actionLabel = ResourceStrings.getString(Keys.getTextKey("TryAgain_Button"))
                        val snackbarController = third as SnackbarController
                        snackbarController.show(
                            LogLevel2.WARNING,
                            errorMsg,
                            actionLabel = actionLabel,
                            onAction = SnackbarHandlerLambda(
                                snackbarController,
                                fourth as ActionViewModel,
                                fifth as PendingRequest,
                                1
                            )
                        )
                    }
                }
            }

            // The three checks are independent ifs; a value of any other type does nothing, and
            // closing uses the scope, focus manager and NavController from slots three to five.
            3 -> {
                if (value is CloseSetupEffect) {
                    closeScreen(third as CoroutineScope, fourth as FocusManager, fifth as NavController)
                }
                // Each dialog is shown only by setting its flag to true; this branch never sets a
                // flag back to false.
                if (value is ApplianceHiddenEffect) {
                    (first as MutableState<Boolean>).value = true
                }
                if (value is SetupDialogEffect) {
                    (second as MutableState<Boolean>).value = true
                }
            }

            // Every value is cast to TaskFlowState, so the collected stream must emit only that
            // type or emit throws.
            4 -> {
                val state = value as TaskFlowState
                // Ordinals 1 and 5 pop one screen; 2 and 6 each hide a different dialog (third
                // versus fourth slot) and then show the state's message as a warning; any other
                // ordinal is ignored.
                when (state.status.ordinal) {
                    1, 5 -> (fifth as NavController).popBackStack()
                    2 -> {
                        (third as MutableState<Boolean>).value = false
                        (first as SnackbarController).show(
                            LogLevel2.WARNING,
                            ResourceStrings.getString(state.message)
                        )
                    }
                    6 -> {
                        (fourth as MutableState<Boolean>).value = false
                        (first as SnackbarController).show(
                            LogLevel2.WARNING,
                            ResourceStrings.getString(state.message)
                        )
                    }
                }
            }

            // Each value must be an outcome.Outcome.Success wrapping an Appliance, or the cast
            // throws. The slots hold the event type, function name, schedule list, URL and the
            // repository whose tracker sends the event.
            5 -> {
                val appliance = (value as outcome.Outcome.Success<*>).value as Appliance
                val tracker = ApplianceOverviewTracker(appliance)
                val eventType = first as OverviewEventType
                val url = fourth as String?
                val time = third as List<*>
                val functionName = second as String?
                val event: AnalyticsEvent
                // Ordinals 0 and 1 take ready-made events from the tracker; 2 to 4 create a named
                // event and attach the function name; 5 and 6 also attach the schedule list and
                // URL; any higher ordinal throws, so nothing is tracked.
                when (eventType.ordinal) {
                    0 -> event = tracker.overviewEvent
                    1 -> event = tracker.settingsEvent
                    2 -> {
                        event = tracker.createEvent("ImpSettings_Optimise_OV")
                        ApplianceOverviewTracker.addFunctionName(event, functionName)
                    }
                    3 -> {
                        event = tracker.createEvent("ImpSettings_Apply_OV")
                        ApplianceOverviewTracker.addFunctionName(event, functionName)
                    }
                    4 -> {
                        event = tracker.createEvent("OptimSettings_Apply_OV")
                        ApplianceOverviewTracker.addFunctionName(event, functionName)
                    }
                    5 -> {
                        event = tracker.createEvent("ImpSettings_MultiS_OV")
                        ApplianceOverviewTracker.addFunctionName(event, functionName)
                        ApplianceOverviewTracker.addSchedule(event, time, url)
                    }
                    6 -> {
                        event = tracker.createEvent("OptimSettings_MultiS_OV")
                        ApplianceOverviewTracker.addFunctionName(event, functionName)
                        ApplianceOverviewTracker.addSchedule(event, time, url)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (fifth as OverviewAnalytics).tracker.track(event)
            }

            6 -> {
                if (value is RecipeInProgressFound) {
                    val recipe = value.recipe
                    // A RecipeInProgressFound whose recipe is null does nothing.
                    if (recipe != null) {
                        // The appliance is selected through the view model before any navigation
                        // starts.
                        val applianceId = recipe.applianceId
                        (fourth as ActionViewModel).dispatch(SelectAppliance(applianceId))
                        val navController = fifth as NavController
                        // Each navigate call adds a destination. The expanded oven card comes
                        // first, then the recipe library unless skipLibrary is true, then the
                        // details; for example appliance A, library L and recipe R end at
                        // recipeDetailsViewRoute/A/L/R.
                        navController.navigate("appliance_card_expanded/ovenExpandedViewRoute/$applianceId")
                        val skipLibrary = recipe.skipLibrary
                        val libraryId = recipe.libraryId
                        if (!skipLibrary) {
                            navController.navigate("recipeLibraryViewRoute/$applianceId/$libraryId")
                        }
                        navController.navigate("recipeDetailsViewRoute/$applianceId/$libraryId/${recipe.recipeId}")
                    }
                } else {
                    // Every value that is not RecipeInProgressFound lands here, and the slot-three
                    // scope is handed to showSnackbar; types not listed below are ignored.
                    val scope = third as CoroutineScope
                    if (value is UpdateApplianceNameEffect) {
                        // Success and failure share the same message key and differ only in the
                        // snackbar level.
                        val level = if (value.success) LogLevel2.SUCCESS else LogLevel2.WARNING
                        showSnackbar(scope, first as SnackbarHostState, level, ResourceStrings.getString(value.message))
                    } else if (value is ResetFilterLifetimeEffect) {
                        // Reads the current AppState snapshot from the flow; the info snackbar
                        // appears only while the overview screen state is VISIBLE, and otherwise
                        // the effect is dropped.
                        val overviewState = ((second as StateFlow<*>).value as AppState).overview.state
                        if (overviewState.screen == ScreenFlowState.VISIBLE) {
                            showSnackbar(
                                scope,
                                first as SnackbarHostState,
                                LogLevel2.INFO,
                                ResourceStrings.getString(value.message)
                            )
                        }
                    } else if (value is AccountCreatedEffect) {
                        showSnackbar(
                            scope,
                            first as SnackbarHostState,
                            LogLevel2.SUCCESS,
                            ResourceStrings.getString(value.message)
                        )
                    } else if (value is StaticSuccessEffect) {
                        // The message comes from StaticSuccessEffect's companion rather than from
                        // the received value.
                        showSnackbar(
                            scope,
                            first as SnackbarHostState,
                            LogLevel2.SUCCESS,
                            ResourceStrings.getString(StaticSuccessEffect.message)
                        )
                    }
                }
            }

            // Every value is cast to RequestState, so any other type throws here.
            7 -> {
                val state = value as RequestState
                val onResult = first as (Boolean) -> Unit
                val navController = fifth as NavController
                val dialogVisible = fourth as MutableState<Boolean>
                // Ordinal 2 reports true and leaves the screen; 3 reports false and warns; 5
                // leaves only if the dialog is still visible; 4 and 6 hide the dialog and warn; 0,
                // 1 and 7 do nothing; any other ordinal throws out of emit and so ends the
                // collection.
                when (state.status.ordinal) {
                    2 -> {
                        onResult(true)
                        leaveScreen(navController, true)
                    }
                    3 -> {
                        onResult(false)
                        (second as SnackbarController).show(
                            LogLevel2.WARNING,
                            ResourceStrings.getString(state.message)
                        )
                    }
                    // While the dialog flag is false, this status is ignored.
                    5 -> if (dialogVisible.value) {
                        leaveScreen(navController, true)
                    }
                    4 -> {
                        dialogVisible.value = false
                        (second as SnackbarController).show(
                            LogLevel2.WARNING,
                            ResourceStrings.getString(state.message)
                        )
                    }
                    6 -> {
                        dialogVisible.value = false
                        (second as SnackbarController).show(
                            LogLevel2.WARNING,
                            ResourceStrings.getString(state.message)
                        )
                    }
                    0, 1, 7 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Routes an Intent result by the payment method type in slot one. A null or unlisted
            // type, or a missing flow or client for the chosen type, shows the view state's
            // current error message as a warning instead.
            8 -> {
                val intent = value as Intent
                val host = second as PaymentHost
                val viewState = fifth as State<PaymentMethodViewState>
                when (first as PaymentMethodType?) {
                    PaymentMethodType.PRIMARY -> {
                        val primaryFlow = host.primaryFlow
                        if (primaryFlow == null) {
                            showSnackbar(
                                third as CoroutineScope,
                                fourth as SnackbarHostState,
                                LogLevel2.WARNING,
                                viewState.value.errorMessage
                            )
                        } else {
                            // The intent goes to the primary flow's handler, and no snackbar is
                            // shown on this path.
                            primaryFlow.delegate.handler.handleResult(intent)
                        }
                    }
                    PaymentMethodType.SECONDARY -> {
                        val secondaryClient = host.secondaryClient
                        if (secondaryClient == null) {
                            showSnackbar(
                                third as CoroutineScope,
                                fourth as SnackbarHostState,
                                LogLevel2.WARNING,
                                viewState.value.errorMessage
                            )
                        } else {
                            (secondaryClient.handler as IntentResultHandler).handleResult(intent)
                        }
                    }
                    else -> showSnackbar(
                        third as CoroutineScope,
                        fourth as SnackbarHostState,
                        LogLevel2.WARNING,
                        viewState.value.errorMessage
                    )
                }
            }

            else -> {
                // Any kind outside 0 to 8 reads slot one as the downstream collector, two as the
                // command context, three as the command repository, four as the string passed to
                // sendCommands and five as the command filter.
                val downstream = first as FlowCollector<Any?>
                val result: Any
                // A non-Success value becomes a FailureOutcome with a general error, and no
                // commands are sent.
                if (value !is Success<*>) {
                    result = FailureOutcome(ErrorKind.GENERAL.toError("Commands not updated"))
                } else {
                    val predicate = fifth as (ControlCommand) -> Boolean
                    // Commands available for the context in this snapshot are kept only when the
                    // predicate accepts them; for example, three available with one accepted sends
                    // one command.
                    val available = commandsOf(value.value as ApplianceSnapshot)
                        .availableFor(second as CommandContext) as Iterable<*>
                    val commands = ArrayList<ControlCommand>()
                    for (item in available) {
                        val command = item as ControlCommand
                        if (predicate(command)) {
                            commands.add(command)
                        }
                    }
                    // sendCommands is skipped when nothing passes the filter, but Completed is
                    // still emitted.
                    if (commands.isNotEmpty()) {
                        sendCommands((third as CommandRepository).service, fourth as String, *commands.toTypedArray())
                    }
                    result = Completed
                }
                // Exactly one result goes downstream per incoming value, after any commands have
                // been sent.
                downstream.emit(result)
            }
        }
    }
}
