package app.screens

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import drag.ItemPointerHandler
import drag.ItemSpec

/** Makes this item of a reorderable list draggable: a long press starts the drag ([drag.ItemPointerHandler]). */
fun Modifier.draggableItem(state: ItemSpec): Modifier =
    pointerInput(state) { ItemPointerHandler(state, null).invoke(this) }
