/*
 * Draws temperature presets as a column of radio rows. The caller keeps the selection and learns
 * of a choice through a loosely typed callback, which is cast back to a preset handler. A tap on
 * the row or on its radio goes to the same handler. Rows whose preset is not selectable ignore
 * both.
 */
package app.consent.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.coldstorage.TemperatureSetting
import app.connectivity2.ResourceStrings
import app.filter.Temperature
import app.ui11.AppText
import theme.AppTheme

/**
 * The temperature presets of [list] as a choice: each row shows its title and its temperature
 * within [range]; the row of [selected] is marked, and choosing a row hands its preset to
 * [onSelect] (app.screens2.ConsentScreens.ConsentList, the middle drawer's options).
 */
@Composable
fun ConsentListItem(
    list: List<Any?>,
    selected: TemperatureSetting,
    range: Temperature,
    onSelect: Function1<*, *>,
) {
    // This cast is not checked here, so onSelect must accept a TemperatureSetting for a choice to
    // reach it.
    @Suppress("UNCHECKED_CAST")
    val select = onSelect as (TemperatureSetting) -> Any?
    Column(modifier = Modifier.fillMaxWidth()) {
        // Entries that are not TemperatureSetting, nulls included, are skipped without notice. A
        // list holding only such entries draws an empty column.
        list.filterIsInstance<TemperatureSetting>().forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = option.isSelectable) { select(option) }
                    .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight lets the text column take the width the radio button leaves, which
                // keeps the radio at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    AppText(text = ResourceStrings.getString2(option.title), style = AppTheme.typography.body)
                    AppText(
                        text = option.formatTemperature(range),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                    )
                }
                // A row is marked by == against selected, so which row shows as chosen depends on
                // TemperatureSetting's equality.
                RadioButton(
                    selected = option == selected,
                    onClick = { select(option) },
                    enabled = option.isSelectable,
                )
            }
        }
    }
}
