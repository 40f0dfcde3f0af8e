/*
 * Scrolls the given scroll state back to the top when run as a suspending block; the passed scope
 * is not used.
 */
package app.cleaning.ui

import androidx.compose.foundation.ScrollState as ScrollController
import kotlinx.coroutines.CoroutineScope

internal class SuspendedStartup(
    private val scrollController: ScrollController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollController.scrollTo(0)
    }
}
