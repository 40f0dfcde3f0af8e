/*
 * Renders the body of an appliance's history screen: a full-width column, padded 16dp on every
 * side, whose one child is the history title text that the label resolver looks up by key.
 */
package app.care.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.Keys
import app.appliance13.ApplianceModel
import app.connectivity2.LabelResolver
import care.history.HistoryGraphViewModel

/** The body of an appliance's history screen: the history graph's title over the graph state of [viewState]. */
@Composable
fun HistoryContent(
    viewModel: HistoryGraphViewModel,
    viewState: Any?,
    labelResolver: LabelResolver,
    appliance: ApplianceModel,
    navController: NavController,
) {
    // Padding comes after fillMaxWidth, so the column spans the whole width and its content sits
    // 16dp in from each edge.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The title is looked up through the label resolver at each composition, so it shows
        // whatever text that resolver gives for this key.
        Text(text = labelResolver.getString(Keys.keyOf("Remote_History_Title")), style = MaterialTheme.typography.titleMedium)
    }
}
