/*
 * Draws a row of choices that split the width equally. Each choice shows its icon, if it has one,
 * above its title, and reports its id through onSelect when tapped; disabled choices are dimmed
 * and cannot be selected.
 */
package app.screens2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.options.SelectorOptions
import theme.AppTheme

/** A row of choices, each its icon over its title; the one whose id is [selected] is highlighted. */
object OptionSelectors {
    /**
     * Any option whose id equals selected is highlighted, so duplicate ids all highlight and an
     * unmatched id highlights none.
     */
    @Composable
    fun optionSelector(options: SelectorOptions, selected: String, onSelect: (String) -> Unit) {
        Row(Modifier.fillMaxWidth()) {
            for (option in options.options) {
                val isSelected = option.id == selected
                // Weight 1f gives each option an equal share, so three options get a third each.
                // With selectable enabled only when not disabled, taps on disabled options never
                // reach onSelect.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .selectable(isSelected, !option.disabled, Role.Tab) { onSelect(option.id) }
                        .alpha(if (option.disabled) 0.38f else 1f)
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // An icon of 0 is treated as no image; iconSize is read as dp.
                    if (option.icon != 0) {
                        Image(painterResource(option.icon), contentDescription = null, modifier = Modifier.size(option.iconSize.dp))
                    }
                    // A null title becomes empty text.
                    Text(
                        option.title ?: "",
                        color = if (isSelected) AppTheme.colors.selectedContent else AppTheme.colors.unselectedContent,
                    )
                }
            }
        }
    }
}
