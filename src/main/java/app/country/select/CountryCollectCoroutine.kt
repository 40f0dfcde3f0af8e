/*
 * Runs as a suspend lambda that collects the view model's data-source event stream. Each event
 * goes to one EventCollector built from the stored callbacks, handler, snackbar controller and
 * label resolver.
 */
package app.country.select

import app.actions2.ActionViewModel
import app.appliance.nav.EventCollector
import app.connectivity2.LabelResolver
import app.navigation.ActionHandler
import app.snackbar.SnackbarController

class CountryCollectCoroutine(
    val viewModel: ActionViewModel,
    val onAction: (String) -> Unit,
    val onSelect: (String) -> Unit,
    val handler: ActionHandler,
    val navigator: SnackbarController,
    val modifier: LabelResolver,
    val callback: () -> Unit,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The call suspends for as long as the event stream stays active.
        viewModel.dataSource.events
            .collect(
                EventCollector(
                    onAction = onAction,
                    onSelect = onSelect,
                    handler = handler,
                    navigator = navigator,
                    modifier = modifier,
                    callback = callback,
                ),
            )
    }
}
