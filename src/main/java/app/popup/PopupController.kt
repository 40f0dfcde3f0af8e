package app.popup

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Shows one popup of a screen at a time: [popup] is the kind shown, null when none is. */
class PopupController {
    private val mutablePopup = MutableStateFlow<Any?>(null)

    val popup: StateFlow<Any?> = mutablePopup.asStateFlow()

    /** Shows the popup of kind [type]. */
    fun show(type: Any?) {
        mutablePopup.value = type
    }

    /** Closes the popup shown. */
    fun dismiss() {
        mutablePopup.value = null
    }
}
