package app.gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The program's call shape of Compose's tap detector (the pointer scope first, then the
 * callbacks): hands on to PointerInputScope.detectTapGestures unchanged.
 */
suspend fun detectTaps(scope: PointerInputScope, onTap: ((Offset) -> Unit)? = null) =
    scope.detectTapGestures(onTap = onTap)

/** detectTapGestures(onDoubleTap, onLongPress, onTap = onTap) over [scope]. */
suspend fun handleFocusClear(
    scope: PointerInputScope,
    onDoubleTap: ((Offset) -> Unit)?,
    onLongPress: ((Offset) -> Unit)?,
    onTap: ((Offset) -> Unit)?
) = scope.detectTapGestures(onDoubleTap = onDoubleTap, onLongPress = onLongPress, onTap = onTap)
