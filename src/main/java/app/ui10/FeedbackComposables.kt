@file:JvmName("FeedbackComposables")
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.feedback6.UserFeedbackThumbCardData

/**
 * One thumb of the feedback survey: its emoji over its text, marked while [selected]; a tap gives
 * its feedback value ([UserFeedbackThumbCardData.type]) to [onSelect].
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun FeedbackThumbCard(data: UserFeedbackThumbCardData, selected: Boolean, onSelect: Function1<*, *>) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable { (onSelect as (Any?) -> Any?).invoke(data.type) },
        colors = if (selected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors(),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = data.emoji)
            Text(text = data.text)
        }
    }
}

/**
 * One reason of the feedback survey, the [index]th: its checkbox, ticked as [data] says, and its
 * text; a tap gives the reason ([UserFeedbackCheckboxData.option]) to [onCheck].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun renderFeedbackCheckbox(index: Int, data: app.feedback6.UserFeedbackCheckboxData, onCheck: Function1<*, *>) {
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.fillMaxWidth().clickable { (onCheck as (Any?) -> Any?).invoke(data.option) }
            .testTag("FeedbackCheckbox/$index"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        androidx.compose.material3.Checkbox(checked = data.isChecked, onCheckedChange = null)
        Text(text = data.translation)
    }
}

