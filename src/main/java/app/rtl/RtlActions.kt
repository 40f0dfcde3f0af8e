package app.rtl

import androidx.compose.runtime.MutableState

/** The right-to-left switch of the samples (kind 11): sets the flag in [state]. */
class RtlActions(val kind: Int, val state: MutableState<*>) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        (state as MutableState<Any?>).value = checked
    }
}
