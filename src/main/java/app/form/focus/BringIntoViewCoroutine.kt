package app.form.focus

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls a form field that has just gained focus into view: with no rectangle given, the
 * requester's full bounds are brought into view.
 */
@OptIn(ExperimentalFoundationApi::class)
class BringIntoViewCoroutine(val requester: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.bringIntoView()
    }
}
