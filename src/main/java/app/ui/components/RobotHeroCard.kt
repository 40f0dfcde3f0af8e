/*
 * Builds a robot cleaner's status card as one column: chip row, optional name, title, control
 * texts, messages and an optional help button. Empty strings are dropped before anything is drawn,
 * so missing texts leave no blank lines. The disabled flag only dims the card; it does not disable
 * the help button. The card reports its visibility through onVisibilityChange.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.status.StatusChip
import app.ui.status.StatusType
import app.ui11.AppText
import theme.AppTheme

/**
 * The status card at the top of a robot cleaner's expanded view: its [chips] (signal, battery),
 * [name], status [title] (in the error colour for [StatusType.Error]), who controls it, the
 * status [messages] and a help button. [onVisibilityChange] hears when the card enters and leaves
 * the screen.
 */
@Composable
fun RobotHeroCard(
    modifier: Modifier = Modifier,
    collapsed: Boolean,
    name: String,
    onVisibilityChange: (Boolean) -> Unit,
    title: String,
    statusType: StatusType,
    localControlText: String,
    remoteControlText: String,
    disabled: Boolean,
    messages: List<String>,
    showHelp: Boolean,
    helpTopic: String?,
    onHelpClick: () -> Unit,
    chips: List<StatusChip>,
) {
    // Keyed on Unit, the effect starts once, when the card enters the composition, and is disposed
    // only when the card leaves it. Both calls use the callback given on that first composition.
    DisposableEffect(Unit) {
        onVisibilityChange(true)
        onDispose { onVisibilityChange(false) }
    }
    // A disabled card is drawn at half opacity; nothing in it stops taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.screenPadding)
            .alpha(if (disabled) 0.5f else 1f),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall), verticalAlignment = Alignment.CenterVertically) {
            // A chip shows its icon only when the id is non-zero and its label only when the label
            // is non-empty. A chip with neither adds nothing to the row.
            chips.forEach { chip ->
                if (chip.icon != 0) {
                    Icon(painterResource(chip.icon), contentDescription = chip.contentDescription, modifier = Modifier.size(24.dp))
                }
                chip.label?.takeIf { it.isNotEmpty() }?.let { AppText(text = it, style = AppTheme.typography.caption) }
            }
        }
        // Collapsing hides only the name; every other part still shows.
        if (!collapsed) {
            AppText(text = name, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textSecondary)
        }
        AppText(
            text = title,
            style = AppTheme.typography.titleMedium,
            color = if (statusType == StatusType.Error) AppTheme.colors.error else AppTheme.colors.textPrimary,
        )
        // Empty control texts are skipped. For example, an empty local text and a non-empty remote
        // text give one caption line.
        listOf(localControlText, remoteControlText).filter { it.isNotEmpty() }.forEach {
            AppText(text = it, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
        }
        // Empty messages are dropped in the same way.
        messages.filter { it.isNotEmpty() }.forEach { AppText(text = it, style = AppTheme.typography.bodyMedium) }
        if (showHelp) {
            TextButton(onClick = onHelpClick) {
                // A null helpTopic leaves the button with an empty label.
                AppText(text = helpTopic.orEmpty(), style = AppTheme.typography.bodyMedium, color = AppTheme.colors.primary)
            }
        }
    }
}
