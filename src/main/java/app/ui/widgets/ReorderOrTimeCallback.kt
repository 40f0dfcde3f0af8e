/*
 * Each constructor gives the shared fields a different role, and invoke casts them back according
 * to kind. A field read under the wrong kind therefore fails with a ClassCastException. Both forms
 * write their result into outputState: reorder mode stores a text describing the move, and time
 * mode stores the chosen minutes option.
 */
package app.ui.widgets

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.Keys
import app.connectivity2.LabelResolver
import common.inMinutes
import drag.ApplianceDisconnect
import co.HourOption as Hours
import co.MinuteOption as Minutes
import picker.DurationPickerModel

/**
 * Two callbacks sharing one class: [kind] 0 moves an item of a reorderable list and
 * publishes an accessibility text for the move, [kind] 1 applies a picked minutes value.
 */
internal class ReorderOrTimeCallback : (Any?, Any?) -> Unit {
    private val kind: Int
    private val target: Any
    private val valueState: MutableState<Any?>
    private val labelOf: (Any?) -> Any?
    private val helper: Any
    private val outputState: MutableState<Any?>

    constructor(
        handler: (Int, Int) -> Unit,
        valueState: MutableState<Any?>,
        labelOf: (Any?) -> Any?,
        resources: LabelResolver,
        outputState: MutableState<Any?>,
    ) {
        kind = 0
        target = handler
        this.valueState = valueState
        this.labelOf = labelOf
        helper = resources
        this.outputState = outputState
    }

    constructor(
        picker: DurationPickerModel,
        onValueChange: (Any?) -> Any?,
        selectedIndex: MutableIntState,
        hoursState: MutableState<Any?>,
        outputState: MutableState<Any?>,
    ) {
        kind = 1
        target = picker
        labelOf = onValueChange
        helper = selectedIndex
        valueState = hoursState
        this.outputState = outputState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val fromIndex = (first as ApplianceDisconnect).index
                val toIndex = (second as ApplianceDisconnect).index

                (target as (Int, Int) -> Unit).invoke(fromIndex, toIndex)

                // The list is copied, changed and reassigned rather than mutated in place, so the
                // state receives a new value. Moving index 0 to 2 in [a, b, c, d] removes a,
                // leaving [b, c, d], then inserts it at 2, giving [b, c, a, d].
                valueState.value = (valueState.value as Collection<Any?>).toMutableList().apply {
                    add(toIndex, removeAt(fromIndex))
                }

                val nextItem = (valueState.value as List<Any?>).getOrNull(toIndex + 1)
                val prevItem = (valueState.value as List<Any?>).getOrNull(toIndex - 1)

                val resources = helper as LabelResolver
                // Moving up names the item now below the moved one, and moving down names the item
                // now above it. In the example, a moved down has prevItem c, which gives the
                // MoveBelow text for c. An unchanged index, or a missing neighbour at a list end,
                // gives an empty string.
                val string = if (fromIndex > toIndex && nextItem != null) {
                    resources.getFormattedString(
                        Keys.of("alttext_reorder_MoveAbove"),
                        labelOf(nextItem) as String
                    )
                } else if (fromIndex < toIndex && prevItem != null) {
                    resources.getFormattedString(
                        Keys.of("alttext_reorder_MoveBelow"),
                        labelOf(prevItem) as String
                    )
                } else {
                    ""
                }

                outputState.value = string
            }
            else -> {
                val index = first as Int
                (helper as MutableIntState).intValue = index

                val picker = target as DurationPickerModel
                // The minutes option depends on both the current hours value and the picked index.
                outputState.value = picker.minutesFor(valueState.value as Hours, index)

                val hours = valueState.value as Hours
                val minutes = outputState.value as Minutes
                // The hours and minutes, both converted to minutes and added, go through
                // picker.resultFor and then to onValueChange.
                labelOf(picker.resultFor(hours.inMinutes() + minutes.inMinutes()))
            }
        }
    }
}
