/*
 * Draws the quick setup's review: a column listing each chosen setting beside its resolved label,
 * and a confirm button whose tap calls the model's confirm, which queues a navigation back.
 */
package quicksetup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver

/** The settings under review, one row each: its label and the value chosen. */
@Composable
fun ReviewSettingsContent(labelResolver: LabelResolver, reviewData: ReviewSettingsData) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Rows follow the list's order, where choose moves a re-chosen setting to the end.
        for (setting in reviewData.settings) {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                // The weight lets the label fill the spare width, pushing the value to the row's
                // end.
                Text(modifier = Modifier.weight(1f), text = labelResolver.getLabel(setting.labelKey))
                Text(text = setting.value, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** The confirm button below the review. */
@Composable
fun ReviewSettingsFooter(labelResolver: LabelResolver, reviewData: ReviewSettingsData, viewModel: QuickSetupViewModel) {
    // The button stays disabled until at least one setting is chosen.
    Button(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = reviewData.settings.isNotEmpty(),
        onClick = { viewModel.confirm() },
    ) {
        Text(labelResolver.getLabel("Confirm_Button"))
    }
}
