package app.robot.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.RobotHeroCard
import app.ui.components.StatusChip
import app.ui.components.StatusSeverity
import app.ui.status.StatusType

/**
 * The status card at the top of a robot cleaner's view, in the parameter names RobotScreens uses:
 * hands on to [RobotHeroCard] (expanded), with [severity] as its status type and [onClick] as the
 * support button's action.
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
    RobotHeroCard(
        modifier = modifier,
        collapsed = false,
        name = name.orEmpty(),
        onVisibilityChange = onVisibilityChange,
        title = title.orEmpty(),
        statusType = if (severity == StatusSeverity.Error) StatusType.Error else StatusType.Normal,
        localControlText = localLabel.orEmpty(),
        remoteControlText = remoteLabel.orEmpty(),
        disabled = isOffline,
        messages = messages.filterNotNull(),
        showHelp = showSupport,
        helpTopic = supportTopic,
        onHelpClick = onClick,
        chips = chips.map { app.ui.status.StatusChip(it.iconRes ?: 0, it.text, it.contentDescription) },
    )
}
