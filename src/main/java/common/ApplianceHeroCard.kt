package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dispatch6.ApplianceHeroBarItem
import app.ui.components.RobotHeroCard
import app.ui.status.StatusChip
import app.ui.status.StatusType
import herobar.HeroStatus

/**
 * An appliance's hero card (the status card at the top of its screen, drawn as the robot's hero
 * card is): the [applianceName], the status [title] in the look of [status], the control source
 * texts, the [subtitle] over the [bodyLines], the bar items (icons with their labels) and, when
 * [showAction], the [actionLabel] button that calls [onAction]. [onHeroVisibilityChange] hears
 * when the card enters and leaves the screen.
 */
@Composable
fun ApplianceHeroCard(
    modifier: Modifier = Modifier,
    applianceName: String,
    onHeroVisibilityChange: (Boolean) -> Unit,
    title: String,
    status: HeroStatus,
    localControlText: String?,
    remoteControlText: String?,
    subtitle: String?,
    bodyLines: List<String>,
    showAction: Boolean,
    actionLabel: String?,
    onAction: () -> Unit,
    heroBarItems: List<Any?>,
) {
    RobotHeroCard(
        modifier = modifier,
        collapsed = false,
        name = applianceName,
        onVisibilityChange = onHeroVisibilityChange,
        title = title,
        statusType = if (status == HeroStatus.Error) StatusType.Error else StatusType.Normal,
        localControlText = localControlText.orEmpty(),
        remoteControlText = remoteControlText.orEmpty(),
        disabled = false,
        messages = listOfNotNull(subtitle?.takeIf { it.isNotEmpty() }) + bodyLines,
        showHelp = showAction,
        helpTopic = actionLabel,
        onHelpClick = onAction,
        chips = heroBarItems.filterIsInstance<ApplianceHeroBarItem>().map {
            StatusChip(it.imageToken, it.title.takeIf { title -> title.isNotEmpty() }, it.contentDescription)
        },
    )
}
