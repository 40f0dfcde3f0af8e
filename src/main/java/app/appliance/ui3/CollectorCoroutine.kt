/*
 * Listens for taps on a pointer input scope through detectTaps and passes each value it reports to
 * the session helper's setFocus.
 */
package app.appliance.ui3

import app.core.SessionHelper
import app.gestures.detectTaps
import androidx.compose.ui.input.pointer.PointerInputScope as RoutineFocusState

class CollectorCoroutine(
    private val viewModel: SessionHelper
) : suspend (RoutineFocusState) -> Unit {

    override suspend fun invoke(value: RoutineFocusState) {
        detectTaps(value) {
            viewModel.setFocus(it)
        }
    }
}
