/*
 * Listens for taps in the given pointer scope, suspending while it listens, and hands each
 * long-press offset to a new SemanticsMapper(24).
 */
package wheelpicker

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.scheduler.info.SemanticsMapper

suspend fun AnimateSpinnerCoroutine(pointerScope: PointerInputScope) {
    pointerScope.detectTapGestures(onLongPress = { SemanticsMapper(24)(it) })
}
