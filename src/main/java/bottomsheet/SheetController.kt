package bottomsheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Controls a bottom sheet: whether it is expanded. */
class SheetController {
    private var expandedState by mutableStateOf(false)

    val isExpanded: Boolean get() = expandedState

    fun setExpanded(expanded: Boolean) {
        expandedState = expanded
    }
}
