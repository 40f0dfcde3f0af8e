package app.feed10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver

/**
 * The zone editor's first row (app.editor2.ApplianceContentComposable): the zone's [title] over
 * its [subtitle]; a tap opens the zone's name step (rvcZoneNameViewRoute). The label resolver is
 * accepted but not used, as in app.settings.items.WheretoCleanContent.
 */
@Composable
fun ComposeScreenLambda(
    labels: LabelResolver,
    title: String,
    navController: NavController,
    subtitle: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { navController.navigate("rvcZoneNameViewRoute") }
            .padding(16.dp),
    ) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        if (subtitle != null) {
            Text(text = subtitle, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
