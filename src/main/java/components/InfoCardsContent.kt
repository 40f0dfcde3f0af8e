/*
 * Lays the InfoItems out as one full-width row of equal-width columns. Each column shows an item's
 * value, with its label above or below it depending on labelPosition.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.values.LabelPosition
import infocards.InfoItems
import theme.AppTheme
import tones.InfoTone

/** A row of info cards, one per item: its value with its label below ([LabelPosition.BOTTOM]) or above it. */
@Composable
fun InfoCardsContent(labelPosition: LabelPosition, tone: InfoTone, items: InfoItems) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // Each column has weight 1f, so the items share the width evenly: with three items, each
        // gets a third.
        items.items.forEach { item ->
            Column(modifier = Modifier.weight(1f).padding(8.dp)) {
                // Every position other than BOTTOM puts the label above the value, so each item
                // draws exactly one label.
                if (labelPosition != LabelPosition.BOTTOM) {
                    Text(text = item.label, color = AppTheme.colors.secondaryTextColor)
                }
                Text(text = item.value, color = AppTheme.colors.textPrimary)
                if (labelPosition == LabelPosition.BOTTOM) {
                    Text(text = item.label, color = AppTheme.colors.secondaryTextColor)
                }
            }
        }
    }
}
