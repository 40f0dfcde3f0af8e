/*
 * Routes each value collected from a flow to one handler, chosen by the integer kind given at
 * construction, and applies it to the stored target. Each branch casts both the value and the
 * target to the types it expects, so the kind and the target must match or the cast throws
 * ClassCastException. Branches that receive a DataResult split success from failure. On success
 * they push reducers or state copies into the target view model, and on failure they show an error
 * or apply a fallback transform. One collector instance serves one kind for its whole life.
 */
package app.fan.control

import android.os.Build
import android.view.View
import android.webkit.WebView
import app.appliances.ConnectedAppliance
import app.capabilities.RangeCapability
import app.common.errorMessageKey
import app.durations.durationLabels
import app.durations.durationStep
import app.durations.maxDuration
import app.durations.minDuration
import app.boost4.HoodFanSpeedViewModel
import app.brightness.HoodModel
import app.brightness.toHoodModel
import app.fan.model.FanAppliance
import app.fan.model.FanProgram
import app.fan.model.ModeControl
import app.fan.overview.FanOverviewViewModel
import app.fan.remote.RemoteFanViewModel
import app.fan.speed.FanSpeedViewModel
import app.fan.timer.TimerOptionsUpdate
import app.fan.tracking.ControlSetting
import app.fan.tracking.SpeedSetting
import app.i18n.translationKey
import app.names.ModeCatalogProvider
import app.progress.ProgressHolder
import app.reducers.IndexedReducer
import app.remote.RemoteAppliance
import app.result.DataFailure
import app.result.DataResult
import app.result.DataSuccess
import app.strings.string
import app.tamping.TampSettingsViewModel
import app.tasks.TaskEvent
import app.tasks.screen.TasksViewModel
import app.textinput.InputSession
import app.textinput.StylusHandwriting
import app.transforms.IndexedTransform
import app.updates.PairUpdate
import app.web.WebNavigationCommand
import shared.currentState
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * The kind selects one branch of emit. Kinds 0 to 8 have their own branches, and any other kind
 * falls to the remote fan tracker branch.
 */
class FanEventHandler(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {
    /**
     * Runs once per collected value, on the collecting coroutine. No branch catches exceptions, so
     * a failed cast ends the collection.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as DataResult
                // The target is the fan timer view model. ObserveFanStateContinuation creates this
                // kind 0 collector.
                val viewModel = target as FanViewModel
                when (result) {
                    is DataFailure -> viewModel.showError(result.error.message)
                    is DataSuccess -> {
                        val appliance = result.data as? FanAppliance
                        // Automatic control and drying cycles both use the automatic program's limits
                        val program = appliance?.programs?.firstOrNull { option ->
                            val mode = appliance.mode
                            // Example: with control AUTOMATIC and any program, or with program
                            // DRYING_CYCLE, the search looks for the AUTOMATIC entry. Otherwise it
                            // looks for the mode's own program. If no entry matches, program is
                            // null.
                            val wanted = if (mode.control == ModeControl.AUTOMATIC || mode.program == FanProgram.DRYING_CYCLE) {
                                FanProgram.AUTOMATIC
                            } else {
                                mode.program
                            }
                            option.program == wanted
                        }
                        if (appliance != null) {
                            // The pair update runs only when the data is a FanAppliance, even if
                            // program is null.
                            viewModel.setState(PairUpdate(5, program, appliance))
                        }
                        // A positive step is required because IntProgression.fromClosedRange
                        // rejects a zero step. Example: min 10, max 60, step 10 gives 10, 20, …,
                        // 60.
                        val options = if (durationStep(program) > 0) {
                            val range = IntProgression.fromClosedRange(
                                minDuration(program),
                                maxDuration(program),
                                durationStep(program),
                            )
                            viewModel.durationOptionsFactory.create(range)
                        } else {
                            null
                        }
                        if (appliance != null && options != null) {
                            val hourValues = options.hourValues()
                            // Both label lists are built against the hours currently selected in
                            // state. The flag is false for the hour labels and true for the minute
                            // labels.
                            val hourLabels = durationLabels(options, viewModel.currentState().hours, false)
                            val minuteValues = options.minuteValues()
                            val minuteLabels = durationLabels(options, viewModel.currentState().hours, true)
                            viewModel.setState(
                                TimerOptionsUpdate(viewModel, appliance, hourValues, hourLabels, minuteValues, minuteLabels, options),
                            )
                        } else {
                            // This reducer is applied instead of timer options when the data was
                            // not a FanAppliance or the program has no positive duration step.
                            viewModel.setState(IndexedReducer(16))
                        }
                    }
                }
            }
            1 -> {
                val event = value as TaskEvent
                val viewModel = target as TasksViewModel
                // Error ordinals split into two groups. Any other ordinal throws
                // NoWhenBranchMatchedException.
                when (event.error.ordinal) {
                    5, 7, 2 -> {
                        viewModel.uiState.value = viewModel.state().copy(isLoading = false, isRefreshing = false)
                        // This group clears both loading flags, sets the error flag to false and
                        // marks navigation to the "tasks" destination as pending.
                        viewModel.navigationState.value = viewModel.navigation().copy(isPending = true, destination = "tasks")
                    }
                    4, 3, 6, 0, 1 -> {
                        viewModel.uiState.value = viewModel.state().copy(isLoading = false, isRefreshing = false, hasError = true)
                        val key = errorMessageKey(event.error)
                        val translations = viewModel.translations
                        // If errorMessageKey has no key for this error, the generic try-again text
                        // is shown instead.
                        val message = if (key != null) {
                            translations.text(key)
                        } else {
                            translations.string("Error_TryAgain_Body")
                        }
                        viewModel.dialogState.value = viewModel.dialog().copy(isVisible = true, isError = true, message = message)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val result = value as DataResult
                val viewModel = target as TampSettingsViewModel
                when (result) {
                    is DataSuccess -> {
                        // The component is looked up by the view model's applianceId. The same
                        // ConnectedAppliance is cast again further down to read its model key.
                        val component = (result.data as ConnectedAppliance).component(viewModel.applianceId)
                        // The first entry that is either missing or a range describes the allowed values
                        val range = component.tampSettings()?.entries
                            ?.firstOrNull { it == null || it is RangeCapability } as? RangeCapability
                        // The list stays empty when there is no range entry, or when min or max is
                        // missing or not positive, because missing fields default to 0.
                        var values: List<Int> = emptyList()
                        if (range != null) {
                            val min = range.min ?: 0
                            val max = range.max ?: 0
                            val increment = range.step ?: 0
                            if (min > 0 && max > 0) {
                                // Examples: min 1, max 5, step 2 gives [1, 3, 5]. Min 3, max 3
                                // gives [3]. Min 2, max 8, step 0 gives [2].
                                values = if (max > min && increment > 0) {
                                    (min..max step increment).map { it }
                                } else {
                                    listOf(min)
                                }
                            }
                        }
                        val tamps = component.tamps
                        // The index is -1 when the current tamp count is not one of the offered
                        // values, for example when values is empty.
                        viewModel.selectedIndex = values.indexOf(tamps)
                        val state = viewModel.state()
                        val selectedIndex = viewModel.selectedIndex
                        val selectedValue = tamps.toString()
                        val valueLabels = values.map { it.toString() }
                        // Koin is asked for a ModeCatalogProvider built for this appliance's model
                        // key on every success, and the mode's title key is read from its catalog.
                        val modeKey = GlobalContext.get()
                            .get<ModeCatalogProvider> { parametersOf((result.data as ConnectedAppliance).modelKey()) }
                            .catalog()
                            .titleKey(component.mode.title)
                        val translations = viewModel.translations
                        val infoText = translations.format(
                            translationKey("Watts_AvailableTamps_Info"),
                            arrayOf(translations.text(modeKey)),
                        )
                        // Every field goes into one copy, so the UI never sees the values without
                        // their labels and index.
                        viewModel.uiState.value = state.copy(
                            selectedValue = selectedValue,
                            valueLabels = valueLabels,
                            isLoading = false,
                            selectedIndex = selectedIndex,
                            infoText = infoText,
                            values = values,
                            mode = component.mode,
                        )
                    }
                    is DataFailure -> viewModel.showError(result.error.details)
                }
            }
            3 -> {
                // Any Number is accepted and converted to Float before it is stored.
                val progress = (value as Number).toFloat()
                (target as ProgressHolder).progress.set(progress)
            }
            4 -> {
                // This kind expects only successful results carrying a FanAppliance.
                val result = value as DataSuccess
                (target as FanSpeedViewModel).tracker.onChanged(result.data as FanAppliance, SpeedSetting.FAN_SPEED)
            }
            5 -> {
                val result = value as DataResult
                val viewModel = target as FanOverviewViewModel
                when (result) {
                    is DataSuccess -> {
                        // The cast allows null. A null appliance and a failure both apply the same
                        // transform.
                        val appliance = result.data as FanAppliance?
                        if (appliance == null) {
                            viewModel.setState(IndexedTransform(28))
                        } else {
                            // The transform gets the view model itself along with the appliance.
                            viewModel.setState(PairUpdate(18, viewModel, appliance))
                        }
                    }
                    is DataFailure -> viewModel.setState(IndexedTransform(28))
                }
            }
            // The emitted value is ignored, and each emission only requests stylus handwriting for
            // the session's view.
            6 -> {
                val session = target as InputSession
                // Handwriting is started only on API level 34 and above. Lower levels do nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    StylusHandwriting.start(session.inputMethodManager(), session.view as View)
                }
            }
            7 -> {
                val command = value as WebNavigationCommand
                val webView = target as WebView
                // Ordinals 0 to 3 map to back, forward, reload and stop. Any other command is
                // ignored.
                when (command.ordinal) {
                    0 -> webView.goBack()
                    1 -> webView.goForward()
                    2 -> webView.reload()
                    3 -> webView.stopLoading()
                    else -> {}
                }
            }
            8 -> {
                // The hood fan speed screen's second subscription to the hood: when the hood reports
                // auto sense off while the screen still shows it on, the screen tells the user that
                // auto sense was deactivated. Anything but a read hood is passed over.
                val viewModel = target as HoodFanSpeedViewModel
                // Either hood model type is accepted, and the second type is converted with
                // toHoodModel.
                val hood = (value as? app.support.Success<*>)?.data.let { it as? HoodModel ?: (it as? app.brightness.HoodModel2)?.let { h -> h.toHoodModel() } }
                if (hood != null) {
                    // The flag is recomputed on every hood reading, so it turns false again once
                    // the hood reports auto sense on or the screen shows it off.
                    viewModel.updateState { state ->
                        state.copy(shouldShowAutoSenseDeactivated = state.isAutosenseEnabled && !hood.autosenseEnabled)
                    }
                }
            }
            else -> {
                // Reached by every kind outside 0 to 8. It expects a successful result carrying a
                // RemoteAppliance and reports a fan speed change with no extra value.
                val result = value as DataSuccess
                (target as RemoteFanViewModel).tracker.onChanged(result.data as RemoteAppliance, ControlSetting.FAN_SPEED, null)
            }
        }
    }
}
