package tracking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

/**
 * Layout callbacks merged by the original build (onGloballyPositioned); [kind] selects the callback:
 * kind 3 keeps where a zone row lies ([offsetState]: its position in the window root) and its size
 * ([valueState]).
 */
class LayoutTracker(
    val offsetState: MutableState<Any?>,
    val valueState: MutableState<Any?>,
    val kind: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        when (kind) {
            3 -> {
                offsetState.value = coordinates.positionInRoot()
                valueState.value = coordinates.size
            }
            else -> valueState.value = coordinates.size
        }
    }
}
