/*
 * A two-argument callback whose two constructors fill the same untyped fields with different
 * objects. Variant 0 reacts to an hour picker index by updating the hour, minute options,
 * intervals and minute states in that order, then reports the resulting duration. Variant 1 takes
 * two text keys and launches an input-submit task on the UI scope, passing it the states, form
 * state, localizer and callbacks.
 */
package app.coroutine7

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import picker.DurationPickerModel as ActionViewModel
import app.api.TextKey
import localization.Localizer
import app.form.FormCallbacks
import app.form.FormState
import app.input.InputSubmitTask
import co.HourOption
import co.MinuteOption
import app.coroutines.UiScope
import app.wrapper.Lookups
import app.wrapper.TimeUnits
import kotlinx.coroutines.launch

class TimeSelectionHandler : (Any?, Any?) -> Unit {
    /**
     * The fields are typed loosely because each constructor stores different objects in them.
     * invoke casts them back by variant, so a field must only be read as the type its own
     * constructor stored.
     */
    private val variant: Int
    private val receiver: Any
    private val handler: Any
    private val primaryState: MutableState<Any?>
    private val secondaryState: MutableState<Any?>
    private val tertiaryState: MutableState<Any?>
    private val extra: Any
    private val support: Any

    constructor(
        viewModel: ActionViewModel,
        onDurationChange: (Int?) -> Unit,
        hourState: MutableState<Any?>,
        minuteOptionsState: MutableState<Any?>,
        intervalsState: MutableState<Any?>,
        minuteIndexState: MutableIntState,
        minuteState: MutableState<Any?>
    ) {
        variant = 0
        receiver = viewModel
        handler = onDurationChange
        primaryState = hourState
        secondaryState = minuteOptionsState
        tertiaryState = intervalsState
        extra = minuteIndexState
        support = minuteState
    }

    constructor(
        scope: UiScope,
        state: MutableState<Any?>,
        formState: FormState,
        localizer: Localizer,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        callbacks: FormCallbacks
    ) {
        variant = 1
        receiver = scope
        primaryState = state
        handler = formState
        support = localizer
        secondaryState = secondState
        tertiaryState = thirdState
        extra = callbacks
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (variant) {
            0 -> {
                val index = first as Int
                val viewModel = receiver as ActionViewModel
                val hour = viewModel.hourOptions.optionAt(index)
                val hourState = primaryState
                hourState.value = hour
                // Minute options are derived from the hour just written, so the hour state must be
                // set first.
                val minuteOptions = viewModel.minuteOptionsFor(hourState.value as HourOption)
                secondaryState.value = minuteOptions
                // StateSetter variant 0 serves as the key predicate, so intervals come from the
                // entry whose hour matches the stored one.
                val matchesHour = StateSetter(0, hourState)
                val intervals = Lookups.findValueByKey(viewModel.optionsByHour, matchesHour)
                // With no matching entry the intervals become an empty list, never null.
                tertiaryState.value = (intervals ?: emptyList<Any?>()) as List<*>
                // The minute is picked for the new hour at the current minute index, which this
                // branch reads but does not change.
                val minute = viewModel.minuteOptionFor(
                    hourState.value as HourOption,
                    (extra as MutableIntState).intValue
                )
                val minuteState = support as MutableState<Any?>
                minuteState.value = minute
                val hours = hourState.value as HourOption
                val minutes = minuteState.value as MinuteOption
                val hourMinutes = TimeUnits.hoursToMinutes(hours)
                // The duration comes from the minute value plus the hour converted by TimeUnits,
                // and the callback receives it.
                val duration = viewModel.durationFor(TimeUnits.minutesValue(minutes) + hourMinutes)
                (handler as (Int?) -> Unit).invoke(duration)
            }
            else -> {
                // This branch requires both arguments to be TextKeys, whereas variant 0 ignores
                // its second argument.
                val firstKey = first as TextKey
                val secondKey = second as TextKey
                val localizer = support as Localizer
                val callbacks = extra as FormCallbacks
                val task = InputSubmitTask(
                    primaryState,
                    firstKey,
                    handler as FormState,
                    localizer,
                    secondKey,
                    secondaryState,
                    tertiaryState,
                    callbacks,
                    null
                )
                (receiver as UiScope).launch(block = task)
            }
        }
    }
}
