package app.dispatch8

import J8.m0_2
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import app.map3.RoomMapEditor
import kotlin.coroutines.Continuation

/**
 * One gesture on the room map of [editor]: a finger put down and lifted again without the gesture
 * being taken over is a tap, and its position goes to [onTap]. [continuation] is the compiled
 * form's and is not read.
 */
class TapGestureBlock(
    val tapHandler: m0_2,
    val editor: RoomMapEditor,
    val onTap: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            awaitFirstDown()
            val up = waitForUpOrCancellation()
            if (up != null) {
                up.consume()
                onTap(up.position)
            }
        }
    }
}
