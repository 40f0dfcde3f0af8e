/*
 * Packs many small callbacks into one no-argument function object. Each instance holds an integer
 * kind, a target and an argument, and invoke branches on kind, casting both values to the types
 * that branch expects before running its action. Most branches pass a field of the argument to a
 * one-argument callback, send an event through an EventSink, or call a view model. Kind 24 instead
 * builds the main coroutine dispatcher from a factory list and returns it. The three values are
 * read-only vals, so every call to invoke on one instance uses the same captured values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.di.lambdas

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.appliance.model.CalneTec
import app.tasks.flow.HistoryContinuation as ApplianceEntry
import app.obtazo.OpenApplianceDetails
import app.obtazo.OpenApplianceSettings
import app.appliancesettings.ApplianceSettingsViewModel
import app.automation.RoutineCondition
import app.automation.RoutineSuggestion
import app.automation.RoutineTemplate
import app.routine.ButtonScope2 as ActionOption
import app.cards.ButtonCard
import app.cards.CardAction
import app.cards.LinkCard
import app.coldcontrol.ColdStorageViewModel
import app.coldmode.FridgeMode
import app.coldstorage.CavityType
import app.coldstorage.CoolingOption
import app.coldstorage.FoodProgram
import app.coldstorage.ProgramEntry
import app.coldstorage.TemperatureSetting
import app.coolingcontrol.CoolingViewModel
import app.dialogs.DialogContent
import bh.DishwasherEcoExperimentUsecaseInput
import app.events.EventSink
import app.feedback.FeedbackViewModel
import app.navigation.AppNavigator
import app.popup.PopupController
import app.procedure.ProcedureTriggerType
import app.program.ProgramStartState
import app.programs.ProgramOption
import app.reminders.ReminderViewModel
import app.scheduling.ScheduleViewModel
import app.setup.ScanTarget
import app.setup.SetupStep
import app.setup.SetupUiState
import app.setup.SetupViewModel
import app.setupflow.ConnectionErrorPage
import app.setupflow.OpenManualSetup
import app.setupflow.OpenQrScanner
import app.setupflow.OpenRouterQrScanner
import app.setupflow.OpenWifiSettings
import app.sharing.ShareApplianceEvent
import app.feedback6.SurveyViewModel
import app.analytics.AnalyticsEvent
import app.webcontent.LinkTarget
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ResumeStartOrDelayStartUseCase
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.internal.MissingMainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.internal.MainDispatcherFactory as TestMainDispatcherFactory

/**
 * Runs one of several callbacks, chosen by [kind], on a captured [target] and [argument].
 */
@OptIn(InternalCoroutinesApi::class)
class CallbackDispatcher : () -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branches, and every other value,
     * including negatives, goes to the cooling option branch.
     */
    val kind: Int
    /**
     * Both argument and target are cast inside invoke to whatever the chosen branch needs. A value
     * of another type makes invoke throw ClassCastException instead of being skipped.
     */
    val argument: Any?
    val target: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Works like the general constructor, but its parameter type puts the callback into target,
     * where the function-calling branches read it.
     */
    constructor(kind: Int, callback: Function1<Any?, Unit>, argument: Any?) {
        this.kind = kind
        this.argument = argument
        this.target = callback
    }

    /**
     * Always sets kind 24, so invoke takes the dispatcher-creation branch with this factory as
     * target and the list as argument.
     */
    internal constructor(
        dispatcherFactory: MainDispatcherFactory,
        factories: ArrayList<MainDispatcherFactory>,
        factory: TestMainDispatcherFactory
    ) {
        this.kind = 24
        this.target = dispatcherFactory
        this.argument = factories
    }

    /**
     * Returns Unit from every branch except kind 24, which returns the created dispatcher or
     * throws.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A null name is passed on as an empty string, so the callback always receives a
                // non-null value.
                var name = (argument as CalneTec).name
                if (name == null) {
                    name = ""
                }
                (target as Function1<Any?, Unit>).invoke(name)
            }
            1 -> {
                val link = (argument as LinkCard).link
                // A card without a link does nothing, so the callback is never called with null.
                // Kind 2 follows the same rule for button cards.
                if (link != null) {
                    (target as Function1<Any?, Unit>).invoke(link)
                }
            }
            2 -> {
                val link = (argument as ButtonCard).link
                if (link != null) {
                    (target as Function1<Any?, Unit>).invoke(link)
                }
            }
            3 -> (target as Function1<Any?, Unit>).invoke(argument as CardAction)
            4 -> {
                // Only the chill and freezer cavities map to a manual fridge mode. Any other
                // cavity throws NoWhenBranchMatchedException before the callback runs.
                val mode = when (argument as CavityType) {
                    CavityType.ChillCavity -> FridgeMode.MANUAL_CHILL
                    CavityType.FreezerCavity -> FridgeMode.MANUAL_FREEZER
                    else -> throw NoWhenBranchMatchedException()
                }

                (target as Function1<Any?, Unit>).invoke(mode)
            }
            5 -> {
                // The callback here takes two arguments: the title first, then the url.
                val link = argument as LinkTarget
                val title = link.title
                val url = link.url

                (target as Function2<Any?, Any?, Unit>).invoke(title, url)
            }
            6 -> {
                val useCase = target as ResumeStartOrDelayStartUseCase

                val input = argument as DishwasherEcoExperimentUsecaseInput

                // Starts the program right away, with no procedure trigger, on the appliance named
                // by the input's id.
                useCase.programCommandSender.send(
                    input.applianceId,
                    ProgramStartState.START,
                    ProcedureTriggerType.None
                )
            }

            7 -> {
                val viewModel = target as SurveyViewModel

                // The cancellation is tracked with the view model's survey type before navigation
                // leaves the screen.
                viewModel.tracker.trackSurveyCancelled(viewModel.surveyType)

                (argument as AppNavigator).navigateUp()
            }

            8 -> {
                val scanTarget = (target as SetupViewModel).scanTarget

                val events = argument as EventSink

                // Router QR scans get their own scanner event. Every other scan target opens the
                // general scanner with a null argument.
                if (scanTarget == ScanTarget.ROUTER_QR_CODE) {
                    events.send(OpenRouterQrScanner)
                } else {
                    events.send(OpenQrScanner(null))
                }
            }

            9 -> {
                val retryEvent = (target as ConnectionErrorPage).retryEvent

                // A page without a retry event sends nothing. Kind 12 follows the same rule for
                // dialog actions.
                if (retryEvent != null) {
                    (argument as EventSink).send(retryEvent)
                }
            }
            10 -> {
                val viewModel = target as ReminderViewModel
                val reminderId = argument as String
                // selectReminder runs in a coroutine of viewModelScope, so it stops if that scope
                // is cancelled.
                viewModel.viewModelScope.launch {
                    viewModel.selectReminder(reminderId)
                }
            }
            // The view model is notified before the popup is dismissed.
            11 -> {
                (target as FeedbackViewModel).onDismissed()

                (argument as PopupController).dismiss()
            }
            12 -> {
                val action = (target as DialogContent).action

                if (action != null) {
                    (argument as EventSink).send(action)
                }
            }
            13 -> {
                val id = (argument as ProgramOption).id

                (target as Function1<Any?, Unit>).invoke(id)
            }
            14 -> (target as Function1<Any?, Unit>).invoke(argument as SetupStep)
            15 -> {
                val isWifiConnected = (target as SetupUiState).isWifiConnected

                val events = argument as EventSink

                // If Wi-Fi is connected, the user is sent to Wi-Fi settings. Otherwise they are
                // sent to manual setup.
                if (isWifiConnected) {
                    events.send(OpenWifiSettings)
                } else {
                    events.send(OpenManualSetup)
                }
            }
            16 -> {
                (target as Function1<Any?, Unit>).invoke(argument as RoutineTemplate)
            }
            17 -> {
                val trigger = (argument as RoutineSuggestion).trigger
                (target as Function1<Any?, Unit>).invoke(trigger)
            }
            18 -> {
                val id = (argument as ActionOption).id
                (target as Function1<Any?, Unit>).invoke(id)
            }
            19 -> {
                (target as Function1<Any?, Unit>).invoke(argument as RoutineCondition)
            }
            20 -> {
                val id = (argument as ApplianceEntry).id
                (target as Function1<Any?, Unit>).invoke(id)
            }
            21 -> {
                // The click is recorded before navigating to the routines route with its trailing
                // true segment.
                val event = AnalyticsEvent("Routine_New_Exp_Button_Clicked")
                (target as AnalyticsTracker).track(event)

                (argument as AppNavigator).navigateTo("routines/true")
            }
            22 -> {
                (target as Function1<Any?, Unit>).invoke(argument as FoodProgram)
            }
            23 -> {
                val viewModel = target as ApplianceSettingsViewModel

                // Copies the current state with the dialog shown and loading cleared. The new
                // state is published before the settings event is sent.
                val state = viewModel.currentState().copy(
                    isDialogVisible = true,
                    isLoading = false
                )

                viewModel.uiState.value = state

                val event = OpenApplianceSettings(argument as CalneTec, false)

                val events = viewModel.events
                events.send(event)
            }
            24 -> {
                val dispatcherFactory = target as MainDispatcherFactory
                val factories = argument as ArrayList<MainDispatcherFactory>

                // Any failure of createDispatcher first calls hintOnError and then rethrows. The
                // original failure, or one raised by hintOnError, becomes the cause of the
                // IllegalStateException.
                val dispatcher = try {
                    dispatcherFactory.createDispatcher(factories)
                } catch (throwable: Throwable) {
                    try {
                        dispatcherFactory.hintOnError()
                        throw throwable
                    } catch (exception: Throwable) {
                        throw IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().", exception)
                    }
                }

                // A dispatcher whose immediate form is not the missing-dispatcher placeholder can
                // be used, so it is returned unchanged.
                if (dispatcher.immediate !is MissingMainCoroutineDispatcher) {
                    return dispatcher
                }

                // Dispatching on the missing dispatcher only serves to obtain its failure
                val failure = runCatching {
                    dispatcher.dispatch(dispatcher, Runnable { })
                }.exceptionOrNull()
                // This is thrown even if the dispatch did not fail. In that case the cause is
                // null.
                throw IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().", failure)
            }
            25 -> {
                val viewModel = target as ScheduleViewModel
                val appliance = viewModel.appliance

                // Nothing happens unless both the appliance and its id are present.
                if (appliance != null) {
                    val applianceId = appliance.applianceId()

                    if (applianceId != null) {
                        val range = argument as TimeRange
                        val start = range.start

                        // Start and end are updated in two separately launched coroutines, with
                        // true passed for the start and false for the end.
                        viewModel.viewModelScope.launch {
                            viewModel.updateTime(applianceId, start, true)
                        }

                        viewModel.viewModelScope.launch {
                            viewModel.updateTime(applianceId, range.end, false)
                        }
                    }
                }
            }

            26 -> {
                (target as ScheduleViewModel).events.send(OpenApplianceDetails(argument as CalneTec))
            }
            27 -> {
                (target as ColdStorageViewModel).onSettingSelected(argument as TemperatureSetting)
            }
            28 -> {
                (target as ColdStorageViewModel).onSettingSelected(argument as ProgramEntry)
            }
            else -> {
                (target as CoolingViewModel).onOptionSelected(argument as CoolingOption)
            }
        }
        // Every branch reaches this line except kind 24's early return and the branches that
        // throw.
        return Unit
    }
}
