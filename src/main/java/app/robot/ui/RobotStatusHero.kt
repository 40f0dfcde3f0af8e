package app.robot.ui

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
import app.ui.components.StatusChip
import app.ui.components.StatusSeverity
import app.ui11.AppText
import theme.AppTheme

/**
 * The status card at the top of a robot cleaner's view: its [chips] (robot, battery), [name],
 * status [title] (in the error colour for [StatusSeverity.Error]), the local and remote control
 * labels, the status [messages] and a support button. [onVisibilityChange] hears when the card
 * enters and leaves the screen; [onClick] is the support button's action.
 */
@Composable
fun RobotStatusHero(
    modifier: Modifier = Modifier,
    name: String?,
    onVisibilityChange: (Boolean) -> Unit,
    title: String?,
    severity: StatusSeverity,
    localLabel: String?,
    remoteLabel: String?,
    isOffline: Boolean,
    messages: List<String?>,
    showSupport: Boolean,
    supportTopic: String?,
    onClick: () -> Unit,
    chips: List<StatusChip>,
) {
    DisposableEffect(Unit) {
        onVisibilityChange(true)
        onDispose { onVisibilityChange(false) }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.screenPadding)
            .alpha(if (isOffline) 0.5f else 1f),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall), verticalAlignment = Alignment.CenterVertically) {
            chips.forEach { chip ->
                val icon = chip.iconRes
                if (icon != null && icon != 0) {
                    Icon(painterResource(icon), contentDescription = chip.contentDescription, modifier = Modifier.size(24.dp))
                }
                chip.text?.takeIf { it.isNotEmpty() }?.let { AppText(text = it, style = AppTheme.typography.caption) }
            }
        }
        AppText(text = name.orEmpty(), style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textSecondary)
        AppText(
            text = title.orEmpty(),
            style = AppTheme.typography.titleMedium,
            color = if (severity == StatusSeverity.Error) AppTheme.colors.error else AppTheme.colors.textPrimary,
        )
        listOfNotNull(localLabel, remoteLabel).filter { it.isNotEmpty() }.forEach {
            AppText(text = it, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
        }
        messages.filterNotNull().filter { it.isNotEmpty() }.forEach { AppText(text = it, style = AppTheme.typography.bodyMedium) }
        if (showSupport) {
            TextButton(onClick = onClick) {
                AppText(text = supportTopic.orEmpty(), style = AppTheme.typography.bodyMedium, color = AppTheme.colors.primary)
            }
        }
    }
}
