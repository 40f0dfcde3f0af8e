package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.setup.ApplianceNetwork
import app.setup.ScreenState

/** The body of the network step: one row per network found, its name over its category. */
@Composable
fun ScreenBody(resolver: LabelResolver, screenState: ScreenState, viewModel: ActionViewModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        for (item in screenState.networks) {
            val network = item as? ApplianceNetwork ?: continue
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(text = network.ssid)
                network.category?.let { Text(text = resolver.label(it)) }
            }
        }
    }
}

/** The detail rows of a list: the two counts and the period from [start] to [end]. */
@Composable
fun ColumnScope.detailItems(first: Int, second: Int, start: Long, end: Long) {
    Text(text = "$first / $second")
    Text(text = "${java.text.DateFormat.getDateTimeInstance().format(java.util.Date(start))} - " +
        java.text.DateFormat.getDateTimeInstance().format(java.util.Date(end)))
}
