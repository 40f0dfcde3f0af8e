package positioning

import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/**
 * Called with the coordinates of a laid-out field; kind 6 keeps the field's autofill node on the
 * field's bounds in the window, so the autofill popup shows over it. Other kinds do nothing.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class PositionCallback(
    val kind: Int,
    val node: AutofillNode,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (kind == 6) {
            node.boundingBox = coordinates.boundsInWindow()
        }
    }
}
