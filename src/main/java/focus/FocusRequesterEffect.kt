package focus

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/** The effect that moves the focus to [focusRequester]'s field once it is shown; [source] is the caller's slot. */
class FocusRequesterEffect(private val focusRequester: FocusRequester, private val source: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
