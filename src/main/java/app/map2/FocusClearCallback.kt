package app.map2

import androidx.compose.ui.focus.FocusManager

class FocusClearCallback(
    private val focusManager: FocusManager,
    // Identifies the call site; every variant clears the focus
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The tapped value is ignored.
     */
    override fun invoke(value: Any?) {
        focusManager.clearFocus()
    }
}
