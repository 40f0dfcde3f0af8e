package app.ui.widgets

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a dose item is open; shared by the screens that open and close it. */
class DoseSheetState(initiallyExpanded: Boolean = false) {
    var isExpanded: Boolean by mutableStateOf(initiallyExpanded)
}
