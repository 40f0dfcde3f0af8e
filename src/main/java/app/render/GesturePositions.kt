package app.render

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

/** Where a pointer event of a gesture lies: the position of its first pointer, or null without an event. */
object GesturePositions {
    fun toSize(event: PointerEvent?): Offset? = event?.changes?.firstOrNull()?.position
}
