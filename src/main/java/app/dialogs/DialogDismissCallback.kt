package app.dialogs

import androidx.compose.runtime.MutableState

/** Closes the dialog that [visible] shows (SignInContent's permission dialogs, kinds 24 to 27). */
class DialogDismissCallback(val kind: Int, private val visible: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (visible as MutableState<Any?>).value = false
    }
}
