package app.ui11

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.setup.ApplianceNetwork
import app.setup.ScreenState

/** The network list step carries no progress of its own: no progress bar shows under its title. */
val ScreenState.progressState: Any?
    get() = null

/**
 * The content of the network list step as a composable lambda object (for slots typed Any?):
 * the networks of [state] in the order found, each with its category text.
 */
fun NetworkScreenContent(resolver: LabelResolver, state: ScreenState, changed: Int): @Composable () -> Unit =
    { NetworkList(resolver, state) }

@Composable
private fun NetworkList(resolver: LabelResolver, state: ScreenState) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(state.networks.filterIsInstance<ApplianceNetwork>()) { network ->
            ListItem(
                headlineContent = { Text(text = network.ssid) },
                supportingContent = network.category?.let { category -> { Text(text = resolver.resolve(category)) } },
            )
        }
    }
}
