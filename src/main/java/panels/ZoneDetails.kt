/*
 * Shows one ZoneSummary as a padded column of five texts in different type styles, exposed to
 * accessibility services as one merged node.
 */
package panels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import zones.ZoneSummary

/** The climate details sheet's body for one zone or the fan: its name and caption, its value, and its label. */
@Composable
fun ZoneDetails(summary: ZoneSummary) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .semantics(mergeDescendants = true) {
                // The merged node announces summary.description as its description and
                // summary.state as its state.
                contentDescription = summary.description
                stateDescription = summary.state
            }
    ) {
        Text(summary.name, style = MaterialTheme.typography.titleMedium)
        Text(summary.caption, style = MaterialTheme.typography.bodySmall)
        // The value gets the largest style, headlineMedium, so it stands out between the smaller
        // caption and subtitle.
        Text(summary.value, style = MaterialTheme.typography.headlineMedium)
        Text(summary.subtitle, style = MaterialTheme.typography.bodySmall)
        Text(summary.label, style = MaterialTheme.typography.bodyMedium)
    }
}
