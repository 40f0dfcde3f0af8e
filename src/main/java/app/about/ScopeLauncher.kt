/*
 * Launches one coroutine in the given scope per call, so invoke returns without waiting for it.
 * Kind 0 runs a CommandSource built from the controller, x and the text key, and any other kind
 * runs a WarningLogger with the same arguments.
 */
package app.about

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.connectivity2.LabelResolver
import app.refresh.WarningLogger
import app.snackbar.SnackbarController
import app.api.TextKey

class ScopeLauncher(
    private val dataSource: SnackbarController,
    private val x: LabelResolver,
    private val kind: Int,
) : (TextKey, CoroutineScope) -> Unit {
    override operator fun invoke(text: TextKey, coroutineScope: CoroutineScope) {
        if (kind == 0) {
            coroutineScope.launch {
                CommandSource(dataSource, x, text)()
            }
        } else {
            coroutineScope.launch {
                WarningLogger(dataSource, x, text)()
            }
        }
    }
}
