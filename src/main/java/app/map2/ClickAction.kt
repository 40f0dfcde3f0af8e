package app.map2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.actions2.ActionViewModel
import app.events.EventDay

/**
 * The tap on one row of ItemContentLambda's list, as SuggestionsContent's tap on a suggestion:
 * the row's [section] becomes the selection, the hovered and expanded entries are cleared, the
 * list is dismissed and the search field's focus is cleared. [actions] and [indexState] are held
 * as the list hands them over; like SuggestionsContent, the tap dispatches nothing itself.
 */
class ClickAction(
    val section: EventDay,
    val focusManager: FocusManager,
    val actions: ActionViewModel,
    val hoverState: MutableState<EventDay?>,
    val expandedState: MutableState<EventDay?>,
    val indexState: MutableIntState,
    val dismissState: MutableState<Boolean>,
    val selectionState: MutableState<EventDay?>,
) : () -> Unit {
    override fun invoke() {
        selectionState.value = section
        hoverState.value = null
        expandedState.value = null
        dismissState.value = true
        focusManager.clearFocus()
    }
}
