package app.dialog

import androidx.compose.runtime.MutableState

/** The routine sheet's delete action (kind 3): opens the save/delete dialog ([dialogShown]) over [state]. */
class ResetStateLambda(
    private val state: MutableState<*>,
    private val dialogShown: MutableState<*>,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (dialogShown as MutableState<Boolean>).value = true
        return Unit
    }
}
