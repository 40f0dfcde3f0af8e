package app.map2

import androidx.compose.runtime.MutableState

/**
 * The merged callback that writes what it is handed into a screen's state: every kind that a caller
 * builds (4, the sheet toggle of app.account.ui.SheetStateContent; 14, 18 and 29, the results of a
 * power command in app.actions.ActionRunner; 22, a zone command's result in app.account.ui.SwitchCallback)
 * sets [state] to the value it is called with.
 */
class StateCallback(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
