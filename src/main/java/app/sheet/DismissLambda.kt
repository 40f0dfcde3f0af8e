package app.sheet

import androidx.compose.runtime.MutableState

/** The save/delete dialog's confirm (kind 0) and cancel (kind 1) buttons: each closes the dialog ([dialogShown]). */
class DismissLambda(
    private val kind: Int,
    private val dialogShown: MutableState<*>,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (dialogShown as MutableState<Boolean>).value = false
        return Unit
    }
}
