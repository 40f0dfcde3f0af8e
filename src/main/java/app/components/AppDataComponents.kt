package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart2.VerticalPosition
import app.settings.items.ListItem
import app.settings.items.ListItems

/**
 * A value with its [label] under it, centred; a divider is drawn on the side that [position]
 * names (above it at the bottom of a group, below it at the top).
 */
@Composable
fun AppDataItem(
    position: VerticalPosition,
    value: String,
    label: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (position == VerticalPosition.BOTTOM) HorizontalDivider()
        Text(
            text = value,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp),
        )
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 12.dp),
        )
        if (position == VerticalPosition.TOP) HorizontalDivider()
    }
}

/**
 * The [items] side by side, each a value over its subtitle (read out as its alternate text where
 * it has one); the row is a button when [onClick] is given. A divider is drawn on the side that
 * [position] names.
 */
@Composable
fun AppDataRow(
    position: VerticalPosition,
    onClick: (() -> Unit)?,
    items: ListItems,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        if (position == VerticalPosition.BOTTOM) HorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            for (item in items.items) {
                AppDataRowItem(item, Modifier.weight(1f))
            }
        }
        if (position == VerticalPosition.TOP) HorizontalDivider()
    }
}

@Composable
private fun AppDataRowItem(item: ListItem, modifier: Modifier) {
    val alternate = item.alternate
    Column(
        modifier = modifier.then(
            if (alternate != null) Modifier.clearAndSetSemantics { contentDescription = alternate } else Modifier
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = item.title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        if (item.subtitle.isNotEmpty()) {
            Text(
                text = item.subtitle,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** A section title over the controls that follow it. */
@Composable
fun AppTitleLabel(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        style = MaterialTheme.typography.titleSmall,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
