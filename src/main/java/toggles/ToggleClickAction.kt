package toggles

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * A setting's switch: it turns the setting off ([offHandler]) when it is on, else on ([onHandler]),
 * and shows the new state; while it works, [progressState] is set, and the error, dialog and result
 * of an earlier change are cleared.
 */
class ToggleClickAction(
    private val context: Context,
    private val onHandler: () -> Unit,
    private val offHandler: () -> Unit,
    private val navigator: NavController,
    private val errorState: MutableState<*>,
    private val dialogState: MutableState<*>,
    private val progressState: MutableState<*>,
    private val resultState: MutableState<*>,
    private val checkedState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (progressState as MutableState<Any?>).value = true
        (errorState as MutableState<Any?>).value = null
        (dialogState as MutableState<Any?>).value = false
        (resultState as MutableState<Any?>).value = null
        val checked = checkedState.value == true
        if (checked) offHandler() else onHandler()
        (checkedState as MutableState<Any?>).value = !checked
        progressState.value = false
    }
}
