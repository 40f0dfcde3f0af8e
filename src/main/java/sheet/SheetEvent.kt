package sheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import bottomsheet.SheetContent

/** A bottom sheet's request: the [content] to show and whether the sheet [isExpanded]. */
class SheetEvent {
    var content: SheetContent? by mutableStateOf(null)
    var isExpanded: Boolean by mutableStateOf(false)
}
