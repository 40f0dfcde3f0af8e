package app.popup

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.dp
import app.menu.MenuBuilder

/** Whether a pop-up menu is shown. */
sealed interface MenuStatus

/** The menu is closed. */
object ClosedMenuStatus : MenuStatus

/** The menu is open at [position] (the press that opened it, in the box's coordinates). */
class OpenMenuStatus(val position: Offset) : MenuStatus

/** The state of a pop-up menu: closed, or open at a position. */
class MenuState {
    var status: MenuStatus by mutableStateOf(ClosedMenuStatus)

    /** Closes the menu. */
    fun close() {
        status = ClosedMenuStatus
    }
}

/** The key of the pointer input that opens a pop-up menu. */
object MenuGestureKey

/** Opens the menu of [state] where the box is long-pressed. */
suspend fun PointerInputScope.detectMenuGestures(state: MenuState) {
    detectTapGestures(onLongPress = { state.status = OpenMenuStatus(it) })
}

/** Places a pop-up menu at [position] within its anchor, kept inside the window. */
class MenuPositionProvider(private val position: IntOffset) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val x = (anchorBounds.left + position.x).coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width))
        val y = (anchorBounds.top + position.y).coerceIn(0, maxOf(0, windowSize.height - popupContentSize.height))
        return IntOffset(x, y)
    }
}

/** The pop-up menu of [builder]'s entries, placed by [positionProvider]; tapping an entry runs it and dismisses the menu. */
@Composable
fun MenuPopup(positionProvider: PopupPositionProvider, onDismiss: () -> Unit, modifier: Modifier = Modifier, builder: MenuBuilder) {
    Popup(popupPositionProvider = positionProvider, onDismissRequest = onDismiss) {
        Surface(modifier = modifier, shadowElevation = 8.dp) {
            Column {
                builder.items.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(item.label) },
                        onClick = {
                            item.onClick()
                            onDismiss()
                        },
                    )
                }
            }
        }
    }
}
