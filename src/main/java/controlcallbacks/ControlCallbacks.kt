package controlcallbacks

import analytics.DeviceAnalytics
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import controls.ListSettingControl
import controls.SelectionControl
import devicedetails.DeviceDetailsViewModel
import input.InputController

/**
 * A list setting's callbacks: kind 0 sets the expanded flag; kind 1 sets the chosen index (given as a
 * number or its text) and keeps the chosen label pending.
 */
@Suppress("UNCHECKED_CAST")
class ListSettingCallback(
    private val control: ListSettingControl,
    private val state: MutableState<*>,
    private val pendingState: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            (state as MutableState<Any?>).value = value
        } else {
            val index = (value as? Number)?.toInt() ?: value.toString().toIntOrNull() ?: return
            (state as MutableState<Any?>).value = index
            (pendingState as MutableState<Any?>).value = control.data?.labels?.getOrNull(index)
        }
    }
}

/**
 * Selection callbacks. Kind 0: a selection control's option was chosen by its position in all
 * options (as text); the visible index and the description follow it. Kind 8: the device details'
 * input was submitted: the input is cleared, the view model gets the value and analytics records it.
 */
@Suppress("UNCHECKED_CAST")
class SelectionCallback private constructor(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    constructor(control: SelectionControl, indexState: MutableIntState, descriptionState: MutableState<*>, kind: Int) :
        this(control as Any, indexState, descriptionState, kind)

    constructor(inputController: InputController, viewModel: DeviceDetailsViewModel, analytics: DeviceAnalytics, kind: Int) :
        this(inputController as Any, viewModel, analytics, kind)

    override fun invoke(value: Any?) {
        if (kind == 8) {
            (first as InputController).clear()
            (second as DeviceDetailsViewModel).submit(value)
            (third as DeviceAnalytics).track("submit")
            return
        }
        val control = first as SelectionControl
        val option = control.allOptions.getOrNull(value.toString().toIntOrNull() ?: return) ?: return
        val visibleIndex = control.visibleOptions().indexOf(option)
        if (visibleIndex < 0) return
        (second as MutableIntState).intValue = visibleIndex
        (third as MutableState<Any?>).value = option.description
    }
}
