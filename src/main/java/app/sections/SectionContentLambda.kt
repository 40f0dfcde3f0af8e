package app.sections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.actions2.ActionViewModel
import app.map2.MapScreenCompose

/**
 * The body of the section card (app.map2.ScreenLambda2 kind 0), a card's column content in
 * compiled form: the list of [items] ([SectionList]).
 */
class SectionContentLambda(
    val items: List<*>,
    val selectionState: MutableState<*>,
    val focusManager: FocusManager,
    val actions: ActionViewModel,
    val hoverState: MutableState<*>,
    val expandedState: MutableState<*>,
    val indexState: MutableIntState,
    val dismissState: MutableState<*>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        MapScreenCompose.sectionList(items, selectionState, focusManager, indexState, composer)
    }
}
