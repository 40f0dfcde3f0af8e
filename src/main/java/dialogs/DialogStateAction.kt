package dialogs

import androidx.compose.runtime.MutableState

/**
 * The callbacks of a confirmation dialog that only close it ([dialogState]): kind 7 its cancel
 * button, kind 8 tapping outside it or going back (app.commands.DeleteZoneContent).
 */
class DialogStateAction(private val kind: Int, private val dialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7, 8 -> dialogState.value = false
        }
    }
}
