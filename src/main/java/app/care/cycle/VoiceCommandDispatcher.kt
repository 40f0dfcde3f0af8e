/*
 * Routes two-argument calls to one of many receiver methods, chosen by the id fixed at
 * construction. The receiver is the function reference's bound receiver. Each branch casts both
 * arguments and the receiver to the types it expects, so an id paired with the wrong receiver
 * fails with a cast exception. Ids 2 to 9 build voice-command key lists for one appliance type,
 * add provider-specific keys, and return what the helper builds. The scheduler, oven-light,
 * checkout, task-edit and payment branches change view model state and return Unit. The last
 * branch computes a Boolean from a serial descriptor element.
 */
package app.care.cycle

import app.api.Keys
import app.connectivity2.LogTag
import app.connectivity2.ResourceStrings
import app.appliance21.CavityLightSaver
import app.appliance21.OvenViewModel2
import appliance.oven.CavityPosition
import appliance.config.ValidationResult
import appliance.config.TimeUnit as VolumeUnit
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.delivery.fieldvalue.SelleZaFieldValue
import app.billing.CheckoutAddressViewModel
import app.navigation12.VoiceProvider
import app.navigation12.VoiceSetting
import app.comments.TaskEditViewModel
import app.scheduler.info.CareSchedulerViewModel
import app.scheduler.info.CycleState
import app.scheduler.info.CycleStateChange
import co.HourOption
import co.MinuteOption
import app.scheduler.info.dayLabel
import app.scheduler.info.id
import app.scheduler.info.label
import app.scheduler.info.minute
import componentvalue.current
import app.programs.programsFor
import androidx.compose.ui.geometry.Offset as Position
import androidx.compose.ui.geometry.Rect as RectF2
import app.ui10.UiHelpers3
import app.ui9.DispatchLambda
import app.payment.ui.PaymentErrorState
import componentvalue.StepRangeInteger
import input.session.ConnectivityChange
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Function reference whose target is selected by [id]; each branch forwards the two
 * arguments to the bound receiver.
 */
class VoiceCommandDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any id outside 0 to 17 falls through to the serial-descriptor branch rather than
        // failing.
        when (id) {
            0 -> {
                val hourOption = p1 as HourOption
                val minuteOption = p2 as MinuteOption
                // A dispatcher built with id 0 must be bound to a CareSchedulerViewModel, or this
                // cast throws.
                val viewModel = this.receiver as CareSchedulerViewModel
                // The edited flag is set before the schedule check, so it is set even when no
                // schedule exists and nothing else changes.
                viewModel.editTracker().setEdited(true)
                val schedule = (viewModel.stateFlow().value as CycleState).schedule
                if (schedule != null) {
                    // Duration falls back to -1 when the setting's value is not a
                    // StepRangeInteger, and that negative value is still divided and passed on
                    // below.
                    val duration = (schedule.program.settings.duration.value as? StepRangeInteger)?.current ?: -1
                    val leadTime = viewModel.appliance().configuration().timing().leadTime()
                    val days = (viewModel.stateFlow().value as CycleState).days
                    val dayLabel = hourOption.dayLabel
                    // indexOf gives -1 when the hour option's day label is not among the state's
                    // days, and that -1 is what gets posted as the day index.
                    val dayIndex = days.indexOf(dayLabel)
                    val options = CareSchedulerViewModel.optionsFor(dayLabel, schedule)
                    // A null result sends the raw picked options to applyManualTime instead of
                    // posting a state change.
                    var selected = schedule.selectHourAndMinuteNotInPast(hourOption.label, dayLabel, options = options)
                    if (selected == null) {
                        viewModel.applyManualTime(hourOption, minuteOption)
                    } else {
                        val selectedHour = selected.first as HourOption
                        // The duration is divided by the HOUR factor converted to Int, so integer
                        // division drops any remainder before pickMinute sees it.
                        val minutePair = schedule.pickMinute(selectedHour, minuteOption.minute, duration / VolumeUnit.HOUR.factor().toInt())
                        // The relaxed retry is only considered when no programs are found for the
                        // picked hour's id.
                        if (schedule.programsFor(hourOption.id, false).isEmpty()) {
                            val minute = (minutePair.first as MinuteOption).minute
                            val span = viewModel.minuteSpan
                            // Past the middle of the span: retry the selection in relaxed mode
                            if (span - minute < span / 2) {
                                // For example, with a span of 60, minute 45 gives 15 < 30 and
                                // triggers the retry, while minute 30 gives 30 < 30 and does not.
                                val relaxed = schedule.selectHourAndMinuteNotInPast(hourOption.label, dayLabel, options = options, relaxed = true)
                                // If the relaxed selection also fails, the manual path is taken
                                // and the method returns without posting a change.
                                if (relaxed == null) {
                                    viewModel.applyManualTime(hourOption, minuteOption)
                                    return Unit
                                }
                                // Only the hour selection is replaced; minutePair still comes from
                                // the first selection.
                                selected = relaxed
                            }
                        }
                        // Preset choice and preset position both use the final hour and the picked
                        // minute. They are packed with the options and day data into one posted
                        // change.
                        val choosePreset = viewModel.choosePreset(selected.first as HourOption, minutePair.first as MinuteOption, dayLabel, leadTime, schedule)
                        val position = schedule.presetIndex(selected.first as HourOption, minutePair.first as MinuteOption, dayLabel)
                        viewModel.postChange(CycleStateChange(schedule, position, dayIndex, selected, minutePair, choosePreset, options, dayLabel))
                    }
                }
                return Unit
            }
            1 -> {
                val position = p1 as CavityPosition
                val enabled = p2 as Boolean
                val viewModel = this.receiver as OvenViewModel2
                // Nothing happens until lastSeen has been set on the oven view model.
                if (viewModel.lastSeen != null) {
                    // The previous job is cancelled before the new one is launched, so an earlier
                    // light request does not keep running alongside the newest one stored in
                    // scope.
                    viewModel.scope?.cancel(null)
                    // The job runs in viewModelScope, so it is also cancelled when the view model
                    // is cleared.
                    viewModel.scope = viewModel.viewModelScope.launch(block = CavityLightSaver(viewModel, position, enabled, null))
                }
                return Unit
            }
            2 -> {
                val tag = p1 as LogTag
                val label = p2 as String
                val setting = this.receiver as VoiceSetting
                // Temperature commands come first, then provider-specific questions. Any provider
                // other than Google or Alexa adds no extra keys.
                val commands = buildList {
                    addAll(listOf(Keys.keyOf("Voice_Command_SetTemp_Variable"), Keys.keyOf("Voice_Command_Temperature_IncreaseBy"), Keys.keyOf("Voice_Command_Temperature_DecreaseBy")))
                    when (setting.provider) {
                        VoiceProvider.Google -> addAll(listOf(Keys.keyOf("Voice_Command_Variable_OnQuestion"), Keys.keyOf("Voice_Command_Variable_TempQuestion")))
                        VoiceProvider.Alexa -> add(Keys.keyOf("Voice_Command_TargetTemp_Question"))
                    }
                }
                // The resolved product title, the fixed icemaker and holiday list, and the
                // provider-dependent list go to voiceCommands. Its result is this branch's return
                // value.
                return UiHelpers3.voiceCommands(ResourceStrings.resolve(Keys.keyOf("SelectProduct_FridgeFreezer")), listOf(Keys.keyOf("Voice_Command_Fridge_Icemaker_On"), Keys.keyOf("Voice_Command_Fridge_Icemaker_Off"), Keys.keyOf("Voice_Command_Fridge_Icemaker_Question"), Keys.keyOf("Voice_Command_Fridge_Cavity_Question"), Keys.keyOf("Voice_Command_Fridge_HolidayOn"), Keys.keyOf("Voice_Command_Fridge_HolidayOff"), Keys.keyOf("Voice_Command_Fridge_IcemakerHoliday_Question"), Keys.keyOf("Voice_Command_Fridge_Holiday_Question"), Keys.keyOf("Voice_Command_Freezer_Holiday_Question")), commands, tag = tag, label = label)
            }
            3 -> {
                val tag = p1 as LogTag
                val label = p2 as String
                val setting = this.receiver as VoiceSetting
                // Google is captured once and compared for both lists, so both lists grow only for
                // Google.
                val google = VoiceProvider.Google
                val provider = setting.provider
                val commands = buildList {
                    addAll(listOf(Keys.keyOf("Voice_Command_PauseDW"), Keys.keyOf("Voice_Command_DWRunning_Question")))
                    if (provider == google) {
                        add(Keys.keyOf("Voice_Command_DWRunning_Question"))
                    }
                }
                val moreCommands = buildList {
                    addAll(listOf(Keys.keyOf("Voice_Command_TurnOff"), Keys.keyOf("Voice_Command_Start"), Keys.keyOf("Voice_Command_Stop"), Keys.keyOf("Voice_Command_Resume")))
                    if (provider == google) {
                        add(Keys.keyOf("Voice_Command_TimeLeft_Question"))
                    }
                }
                // The dishwasher lists are passed in the order they were built: pause and
                // running-state commands first, then power and control commands.
                return UiHelpers3.voiceCommands(ResourceStrings.resolve(Keys.keyOf("SelectProduct_DW")), commands, moreCommands, tag = tag, label = label)
            }
            4 -> {
                val tag = p1 as LogTag
                val label = p2 as String
                val setting = this.receiver as VoiceSetting
                val commands = buildList {
                    addAll(listOf(Keys.keyOf("Voice_Command_FanSpeed"), Keys.keyOf("Voice_Command_FanSpeed_Increase"), Keys.keyOf("Voice_Command_FanSpeed_Decrease"), Keys.keyOf("Voice_Command_SetTemp_Variable"), Keys.keyOf("Voice_Command_Temperature_Increase"), Keys.keyOf("Voice_Command_Temperature_Decrease"), Keys.keyOf("Voice_Command_Temperature_IncreaseBy"), Keys.keyOf("Voice_Command_Temperature_DecreaseBy"), Keys.keyOf("Voice_Command_TurnOn_Time"), Keys.keyOf("Voice_Command_TurnOff_Time"), Keys.keyOf("Voice_Command_TurnOnIn"), Keys.keyOf("Voice_Command_TurnOffIn"), Keys.keyOf("Voice_Command_Variable_OnQuestion"), Keys.keyOf("Voice_Command_Variable_TempQuestion"), Keys.keyOf("Voice_Command_Mode_Question"), Keys.keyOf("Voice_Command_FanSpeed_Question")))
                    // Only Alexa gets the target-temperature question here, appended after all the
                    // shared air-conditioner keys.
                    if (setting.provider == VoiceProvider.Alexa) {
                        add(Keys.keyOf("Voice_Command_TargetTemp_Question"))
                    }
                }
                // Unlike the other appliance branches, this one also passes a variables map that
                // binds the set-mode key to the literal {mode} placeholder.
                return UiHelpers3.voiceCommands(ResourceStrings.resolve(Keys.keyOf("Product_AirConditioner")), listOf(Keys.keyOf("Voice_Command_AC_On"), Keys.keyOf("Voice_Command_AC_Off")), commands, variables = mapOf(Pair(Keys.keyOf("Voice_Command_SetMode_Variable"), "{mode}")), tag = tag, label = label)
            }
            5 -> {
                val tag = p1 as LogTag
                val label = p2 as String
                val setting = this.receiver as VoiceSetting
                val google = VoiceProvider.Google
                val provider = setting.provider
                val commands = buildList {
                    addAll(listOf(Keys.keyOf("Voice_Command_StartVacuum"), Keys.keyOf("Voice_Command_PauseVacuum"), Keys.keyOf("GoogleAssistant_Command_VacuumRunning"), Keys.keyOf("Voice_Command_Dock_Question")))
                    if (provider == google) {
                        add(Keys.keyOf("GoogleAssistant_Command_SendHome"))
                    }
                }
                // The takeIf check is equivalent to provider == google: only Google gets the
                // clean-command argument map, and other providers get an empty map.
                val arguments = if (provider.takeIf { it == google } != null) {
                    mapOf(Pair(Keys.keyOf("Voice_Command_Purifier_Clean"), ResourceStrings.resolve(Keys.keyOf("RoomTemp_Header"))))
                } else {
                    emptyMap()
                }
                // Stop and resume form a fixed second list after the provider-dependent vacuum
                // commands, and the argument map is passed positionally after them.
                return UiHelpers3.voiceCommands(ResourceStrings.resolve(Keys.keyOf("SelectProduct_VacCleaner")), commands, listOf(Keys.keyOf("Voice_Command_Stop"), Keys.keyOf("Voice_Command_Resume")), arguments, tag = tag, label = label)
            }
            6 -> {
                val tag = p1 as LogTag
                val label = p2 as String
                val setting = this.receiver as VoiceSetting
                val commands = buildList {
                    addAll(listOf(Keys.keyOf("Voice_Command_TurnOff"), Keys.keyOf("Voice_Command_Start"), Keys.keyOf("Voice_Command_Stop"), Keys.keyOf("Voice_Command_Resume"), Keys.keyOf("Voice_Command_State_Question"), Keys.keyOf("Voice_Command_Variable_Running_Question")))
                    // Google adds time-left, wash and activity questions; any other provider keeps
                    // only the six shared keys.
                    if (setting.provider == VoiceProvider.Google) {
                        addAll(listOf(Keys.keyOf("Voice_Command_TimeLeft_Question"), Keys.keyOf("Voice_Command_WM_Wash_Question"), Keys.keyOf("Voice_Command_Doing_Question")))
                    }
                }
                // The washing-machine pause command is the fixed first list, and the built
                // commands are the second.
                return UiHelpers3.voiceCommands(ResourceStrings.resolve(Keys.keyOf("SelectProduct_WM_Unspecified")), listOf(Keys.keyOf("Voice_Command_WM_Pause")), commands, tag = tag, label = label)
            }
            7 -> {
                val tag = p1 as LogTag
                val label = p2 as String
                val setting = this.receiver as VoiceSetting
                val commands = buildList {
                    addAll(listOf(Keys.keyOf("Voice_Command_TurnOff"), Keys.keyOf("Voice_Command_Start"), Keys.keyOf("Voice_Command_Stop"), Keys.keyOf("Voice_Command_WD_Pause"), Keys.keyOf("Voice_Command_Resume"), Keys.keyOf("Voice_Command_State_Question"), Keys.keyOf("Voice_Command_Variable_Running_Question")))
                    // Google gets the same three extra questions as the washing-machine branch,
                    // after seven shared keys.
                    if (setting.provider == VoiceProvider.Google) {
                        addAll(listOf(Keys.keyOf("Voice_Command_TimeLeft_Question"), Keys.keyOf("Voice_Command_WM_Wash_Question"), Keys.keyOf("Voice_Command_Doing_Question")))
                    }
                }
                // The washer-dryer and tumble-dryer branches pass an empty first list, so all
                // their keys go in the second list.
                return UiHelpers3.voiceCommands(ResourceStrings.resolve(Keys.keyOf("SelectProduct_WD")), emptyList(), commands, tag = tag, label = label)
            }
            8 -> {
                val tag = p1 as LogTag
                val label = p2 as String
                val setting = this.receiver as VoiceSetting
                val commands = buildList {
                    addAll(listOf(Keys.keyOf("Voice_Command_TurnOff"), Keys.keyOf("Voice_Command_Start"), Keys.keyOf("Voice_Command_Stop"), Keys.keyOf("Voice_Command_PauseDryer"), Keys.keyOf("Voice_Command_Resume"), Keys.keyOf("Voice_Command_State_Question"), Keys.keyOf("Voice_Command_Variable_Running_Question")))
                    // Google's extra questions here end with the drying question instead of the
                    // wash question.
                    if (setting.provider == VoiceProvider.Google) {
                        addAll(listOf(Keys.keyOf("Voice_Command_TimeLeft_Question"), Keys.keyOf("Voice_Command_Doing_Question"), Keys.keyOf("Voice_Command_TD_Drying_Question")))
                    }
                }
                return UiHelpers3.voiceCommands(ResourceStrings.resolve(Keys.keyOf("SelectProduct_TD")), emptyList(), commands, tag = tag, label = label)
            }
            9 -> {
                val tag = p1 as LogTag
                val label = p2 as String
                val setting = this.receiver as VoiceSetting
                val commands = buildList {
                    addAll(listOf(Keys.keyOf("Voice_Command_Turn_On"), Keys.keyOf("Voice_Command_TurnOff"), Keys.keyOf("Voice_Command_Temperature_IncreaseBy"), Keys.keyOf("Voice_Command_Temperature_DecreaseBy"), Keys.keyOf("Voice_Command_Variable_OnQuestion"), Keys.keyOf("Voice_Command_Variable_TempQuestion")))
                    // Google and Alexa each get a different extension. Google adds time-left and
                    // the DorraLio commands, and Alexa adds the timed turn-on commands and the
                    // target-temperature question.
                    when (setting.provider) {
                        VoiceProvider.Google -> addAll(listOf(Keys.keyOf("Voice_Command_TimeLeft_Question"), Keys.keyOf("Voice_Command_DorraLio"), Keys.keyOf("Voice_Command_DorraLio_Add"), Keys.keyOf("Voice_Command_DorraLio_Remove")))
                        VoiceProvider.Alexa -> addAll(listOf(Keys.keyOf("Voice_Command_TurnOn_Time"), Keys.keyOf("Voice_Command_TurnOnIn"), Keys.keyOf("Voice_Command_TargetTemp_Question")))
                    }
                }
                // The three oven mode and temperature keys form the fixed first list.
                return UiHelpers3.voiceCommands(ResourceStrings.resolve(Keys.keyOf("SelectProduct_Oven")), listOf(Keys.keyOf("Voice_Command_OvenMode_Question"), Keys.keyOf("Voice_Command_Oven_SetDegrees"), Keys.keyOf("Voice_Command_OvenTemp_Question")), commands, tag = tag, label = label)
            }
            10 -> {
                // Ids 10 and 12 behave identically, as do 11 and 13. Each forwards the field and
                // either its new value or its possibly null validation result to the checkout
                // address view model.
                val field = p1 as SelleZaFieldUiModel
                val value = p2 as SelleZaFieldValue
                (this.receiver as CheckoutAddressViewModel).updateFieldValue(field, value)
                return Unit
            }
            11 -> {
                val field = p1 as SelleZaFieldUiModel
                val result = p2 as ValidationResult?
                (this.receiver as CheckoutAddressViewModel).updateFieldError(field, result)
                return Unit
            }
            12 -> {
                val field = p1 as SelleZaFieldUiModel
                val value = p2 as SelleZaFieldValue
                (this.receiver as CheckoutAddressViewModel).updateFieldValue(field, value)
                return Unit
            }
            13 -> {
                val field = p1 as SelleZaFieldUiModel
                val result = p2 as ValidationResult?
                (this.receiver as CheckoutAddressViewModel).updateFieldError(field, result)
                return Unit
            }
            14 -> {
                // Both geometry arguments may be null; they are passed unchanged to the static
                // measure call, whose result is returned.
                val position = p1 as Position?
                val bounds = p2 as RectF2?
                return ConnectivityChange.measure(this.receiver as ConnectivityChange, position, bounds)
            }
            15 -> {
                // The day index may arrive as any Number and is narrowed to Int.
                val dayIndex = (p1 as Number).toInt()
                val dayLabel = p2 as String
                val viewModel = this.receiver as TaskEditViewModel
                val dateOptionsState = viewModel.dateOptions
                // Without date options the call changes nothing and just returns Unit.
                if (dateOptionsState != null) {
                    // The old hour is read using the previous selectedDayIndex, so this line must
                    // run before that index is overwritten.
                    val oldTimeOption = dateOptionsState.hourAt(dateOptionsState.dayAt(viewModel.selectedDayIndex), viewModel.selectedHourIndex)
                    viewModel.selectedDayIndex = dayIndex
                    val newDate = dateOptionsState.dayAt(dayIndex)
                    val newHours = dateOptionsState.hourLabels(newDate)
                    val oldHour = oldTimeOption.label

                    // A missing entry for the new date yields null, which is treated the same as
                    // an hour label that is not found.
                    val hourOptionsForNewDate = dateOptionsState.hoursByDay[newDate]

                    val matchingTimeOption = hourOptionsForNewDate?.find { it.label == oldHour }

                    // Example: an hour label that exists on the old day but not on the new day
                    // resets the selection to index 0 and the new day's first label. first()
                    // throws if the new day has no hour labels.
                    if (matchingTimeOption == null) {
                        viewModel.onDaysChanged2(0, newHours.first())
                    }

                    // getState() is read after the possible reset. Days and hours sections that
                    // are null stay null because of the safe calls, and the summary is recomputed
                    // last.
                    viewModel.uiState.value = viewModel.getState().copy(
                        days = viewModel.getState().days?.copy(selected = dayLabel),
                        hours = viewModel.getState().hours?.copy(items = newHours),
                        summary = viewModel.summary(),
                    )
                }
                return Unit
            }
            16 -> {
                // This forwards straight to onDaysChanged2, the same call the day-change branch
                // uses to reset the hour.
                val index = (p1 as Number).toInt()
                val label = p2 as String
                (this.receiver as TaskEditViewModel).onDaysChanged2(index, label)
                return Unit
            }
            17 -> {
                // Either string may be null; both go, with the view model and the constant 1, into
                // the DispatchLambda given to updateState.
                val first = p1 as String?
                val second = p2 as String?
                val viewModel = this.receiver as PaymentErrorState
                viewModel.updateState(DispatchLambda(viewModel, first, second, 1))
                return Unit
            }
            else -> {
                // The index is not range-checked here before it is used with the descriptor.
                val descriptor = p1 as kotlinx.serialization.descriptors.SerialDescriptor
                val index = (p2 as Number).toInt()
                val marker = this.receiver as xC.l_2
                // The flag is true only when the element is not optional and its descriptor is
                // nullable. It is both stored on the receiver and returned.
                val flag = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
                marker.b = flag
                // The result is returned as a boxed Boolean, unlike the Unit results of the
                // view-model branches.
                return flag
            }
        }
    }
}
