package app.appliance.ui3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The add-event screen's tap handler, in the shape app/screens2/ScheduleScreens.kt builds it
 * (beside [CollectorCoroutine]): a tap outside the fields clears the focus of
 * [focusManager] (closing the keyboard).
 */
class CollectorCoroutine2(
    private val focusManager: FocusManager,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
