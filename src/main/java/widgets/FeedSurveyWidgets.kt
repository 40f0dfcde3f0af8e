package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.feedback6.SurveyThumb
import app.feedback6.UserFeedbackCheckboxData
import app.listitem.ItemTitle
import listitem.SlotContent
import localization.textOf

/** A list block: its [header] text over the [content] slot, a divider under it where [showDivider]; a tap runs [onClick]. */
@Composable
fun renderBlock(
    header: ItemTitle,
    content: SlotContent,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content.content()
            if (header.style != null) {
                Text(text = header.text, style = header.style, modifier = Modifier.weight(1f))
            } else {
                Text(text = header.text, modifier = Modifier.weight(1f))
            }
        }
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

/** The survey's thumbs in a row: each its emoji over its [SurveyThumb.text]; the chosen one ([feedbackThumb]) marked; a tap reports the thumb to [onEvent]. */
@Composable
fun renderEmoji(
    modifier: Modifier,
    text: List<SurveyThumb>,
    feedbackThumb: SurveyThumb?,
    onEvent: (SurveyThumb) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        text.forEach { thumb ->
            val selected = thumb == feedbackThumb
            Column(
                modifier = Modifier.clickable(role = Role.RadioButton) { onEvent(thumb) }.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = thumb.emoji)
                Text(text = thumb.text, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
            }
        }
    }
}

/** The reasons to tick ([util]), from the [selectedKey]th on: each a row with its check box; a tap reports the reason's name to [onClick]. */
@Composable
fun renderSelect(
    selectedKey: Int,
    onClick: (String) -> Unit,
    modifier: Modifier,
    util: List<UserFeedbackCheckboxData>,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        util.drop(selectedKey).forEach { reason ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onClick(reason.option.name) }.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = reason.isChecked, onCheckedChange = { onClick(reason.option.name) })
                Text(text = reason.translation, modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * The survey's free-text field labelled by [items] with [dismissible] as its hint; edits go to
 * [onDelete]. Where [showButtons], a button under it runs [showCard].
 */
@Composable
fun renderInput(
    modifier: Modifier,
    items: TextKey,
    dismissible: String,
    showButtons: Boolean,
    onDelete: (String) -> Unit,
    showCard: () -> Unit,
    value: String = "",
) {
    Column(modifier = modifier.fillMaxWidth()) {
        var text by remember { mutableStateOf(value) }
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                onDelete(it)
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(textOf(items)) },
            placeholder = { Text(dismissible) },
        )
        if (showButtons) {
            TextButton(onClick = showCard) {
                Text(textOf(items))
            }
        }
    }
}
