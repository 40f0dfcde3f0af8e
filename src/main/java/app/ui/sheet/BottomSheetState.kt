package app.ui.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether a screen's bottom sheet shows: [show] opens it, [hide] closes it. */
class BottomSheetState(initiallyVisible: Boolean = false) {
    val visible: MutableState<Boolean> = mutableStateOf(initiallyVisible)

    val isVisible: Boolean
        get() = visible.value

    fun show() {
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }
}
