package app.account.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** Waits for taps in this pointer scope (Compose's detectTapGestures) and hands each to [focusClear]. */
internal suspend fun PointerInputScope.collectAndWait(focusClear: (Offset) -> Unit) =
    detectTapGestures(onTap = focusClear)
