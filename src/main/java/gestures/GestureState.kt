package gestures

import androidx.compose.ui.geometry.Offset

/** What a pointer-input modifier does with the gestures it sees: [onTap] and [onLongPress] at the touched offset. */
class GestureState(
    val onTap: ((Offset) -> Unit)? = null,
    val onLongPress: ((Offset) -> Unit)? = null,
)
