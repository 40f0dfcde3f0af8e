/*
 * Suspending block that collects the command channel through a SettingsCollector built from the
 * snackbar controller and label resolver.
 */
package app.remote.ui

import app.connectivity2.LabelResolver
import app.flow.CommandChannel
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

class LoadSettingsCoroutine(
    private val loader: CommandChannel,
    private val handler: SnackbarController,
    private val scope: LabelResolver
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        loader.collect(SettingsCollector(handler, scope, 0))
    }
}
