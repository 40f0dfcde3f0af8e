package wheelpicker

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input block that detects tap gestures with a long-press handler.
 */
class SnapLambda : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Long presses are detected but ignored.
        scope.detectTapGestures(onLongPress = { })
    }
}
