/*
 * Turns a tap on a picker's list into an animated scroll to the visible item under the tap,
 * matching the tap's vertical position against each visible item's offset and size.
 */
package design

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import app.ui11.PickerScrollState
import kotlinx.coroutines.launch

/** A tap on a picker's item scrolls the list to it. */
fun Modifier.pickerGestures(state: PickerScrollState): Modifier = composed {
    val scope = rememberCoroutineScope()
    pointerInput(state) {
        detectTapGestures { offset ->
            val item = state.listState.layoutInfo.visibleItemsInfo.firstOrNull { offset.y.toInt() in it.offset until it.offset + it.size }
            // A tap that falls outside every visible item's span matches none and does nothing.
            if (item != null) scope.launch { state.listState.animateScrollToItem(item.index) }
        }
    }
}
