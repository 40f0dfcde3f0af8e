/*
 * Attaches tap detection to a pointer input scope and routes each tap to a FocusCallbacks built
 * from the stored focus requester.
 */
package textfield

import app.ui2.FocusCallbacks
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class FlowCollectLambda(
    @JvmField val focusController: FocusRequester,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // Listens for taps on the pointer input scope.
        val callbacks = FocusCallbacks(focusController, 4)
        // The callbacks object is passed as the onTap handler, so it must accept an Offset.
        @Suppress("UNCHECKED_CAST")
        scope.detectTapGestures(onTap = callbacks as (Offset) -> Unit)
    }
}
