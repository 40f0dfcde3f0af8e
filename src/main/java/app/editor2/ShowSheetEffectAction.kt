package app.editor2

import androidx.compose.runtime.MutableState

/**
 * The map editor sheet's done action (kind 1, as app.editor2.SheetStateContent builds it): it
 * closes the sheet by setting the sheet's shown state [state] to false.
 */
class ShowSheetEffectAction(val kind: Int, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = false
    }
}
