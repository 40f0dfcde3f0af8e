package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chips.ChipItem
import app.chips.FavoritesContentState

/**
 * A horizontally scrolling row of [chips], with the add chip ([addChip]) at its end when
 * [showAddChip] and the add chip is visible. Tapping a chip hands it to [onChipSelected], the
 * add chip calls [onAddClick]; a disabled row reacts to neither. [isError] draws the chips' text in
 * the error colour; [contentPadding] is the space before the first and after the last chip.
 */
@Composable
fun ChipsRow(
    modifier: Modifier = Modifier,
    chips: List<ChipItem>,
    addChip: FavoritesContentState,
    enabled: Boolean = true,
    showAddChip: Boolean = true,
    contentPadding: Dp = 0.dp,
    isError: Boolean = false,
    onChipSelected: (ChipItem) -> Unit,
    onAddClick: () -> Unit,
) {
    val textColor = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = contentPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(chips) { chip ->
            FilterChip(
                selected = chip.isHighlighted,
                onClick = { onChipSelected(chip) },
                enabled = enabled,
                label = { Text(chip.label, color = textColor) },
            )
        }
        if (showAddChip && addChip.isVisible) {
            item {
                AssistChip(
                    onClick = onAddClick,
                    enabled = enabled && addChip.enabled,
                    modifier = Modifier
                        .testTag(addChip.iconTag)
                        .semantics { contentDescription = addChip.contentDescription },
                    label = { Icon(Icons.Filled.Add, contentDescription = null) },
                )
            }
        }
    }
}
