/*
 * Shows an air purifier task's action as a full-width card holding the task's name in title style
 * above the name of its action's kind in small body text.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import task.TaskDetails

/** The card of an air purifier task's action: the task's name and what it does. */
@Composable
fun ControlCard(taskDetails: TaskDetails) {
    // The top padding is outside the card and spaces it from the content above; the column's 16 dp
    // padding insets the texts.
    Card(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = taskDetails.name, style = MaterialTheme.typography.titleMedium)
            Text(text = taskDetails.action.kind.name, style = MaterialTheme.typography.bodySmall)
        }
    }
}
