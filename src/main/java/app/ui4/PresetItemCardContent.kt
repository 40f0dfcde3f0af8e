/*
 * Lays out a tappable row with a preset's icon, when one resolves, and its name; a tap navigates
 * to the scheduler settings destination, passing the action as a query argument.
 */
package app.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import app.navigation13.Destination
import app.navigation13.SchedulerAction
import app.presets.PresetItem
import app.ui.components.TextLabel
import app.ui.components.presetIconRes
import theme.AppTheme

/**
 * The content of a preset's card: its icon and name. A tap opens the scheduler settings, from
 * [action], as the scheduler's own settings button does (app.care.cycle.SchedulerScreens).
 */
@Composable
fun PresetItemCardContent(item: PresetItem, action: SchedulerAction, navController: NavController) {
    // The route is the destination's string form followed by "?from=" and the action's string
    // form.
    val route = Destination.ToSchedulerSettingsScreen.toString() + "?from=$action"
    // Clickable comes before padding, so the padded margin also takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { navController.navigate(route) }
            .padding(AppTheme.dimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon resource, neither image nor spacer is drawn, so the name starts at the
        // row's padded edge with no gap.
        presetIconRes(item.icon)?.let { icon ->
            Image(painter = painterResource(icon), contentDescription = null)
            Spacer(Modifier.width(AppTheme.dimensions.itemSpacing))
        }
        TextLabel(
            text = item.name,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary,
        )
    }
}
