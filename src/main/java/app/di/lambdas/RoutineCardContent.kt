/*
 * Draws a routine card in three parts: a header row with the routine name and a toggle, one row
 * per trigger, and a bottom row of icons that sums up triggers and actions. The toggle shows the
 * enabled value passed in and sends each change straight to onToggle, so the caller owns that
 * state. cardWidth is applied to the name, the trigger rows and the icon row.
 */
package app.di.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.automation.Routine
import app.components.RoutineIcon
import app.components.RoutineTriggerRow
import app.components.ToggleSwitch
import app.components.applyCardWidth
import app.ui11.AppText
import theme.AppTheme
@Composable
fun RoutineCardContent(
    cardWidth: Dp,
    routine: Routine,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The name takes the width left over beside the toggle and is cut to two lines with an
            // ellipsis.
            AppText(
                modifier = Modifier
                    .testTag("RoutineCard routine name")
                    .weight(1f)
                    .applyCardWidth(cardWidth),
                text = routine.name,
                style = AppTheme.typography.cardTitle,
                color = AppTheme.colors.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            ToggleSwitch(
                modifier = Modifier
                    .testTag("RoutineCard toggle")
                    .padding(start = 16.dp),
                checked = enabled,
                onCheckedChange = onToggle
            )
        }

        Column {
            // Every trigger gets its own row, with no cap on the count, unlike the icon row below.
            routine.triggers.forEach { trigger ->
                RoutineTriggerRow(trigger, cardWidth)
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .applyCardWidth(cardWidth),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Trigger icons, the forward chevron, then action icons; at most seven are shown
            val icons = (routine.triggers.map { it.event.icon } + "iconChevronForwardRight" + routine.actions.map { it.icon }).take(7)
            // The chevron, which follows the trigger icons, is drawn small at 16 with the secondary
            // tint, others at 24.
            val chevronIndex = routine.triggers.size
            // Example: with two triggers and six actions the list has nine entries, is cut to
            // seven, and the chevron sits at index 2. With seven or more triggers the chevron is
            // cut off, so no icon is drawn small.
            icons.forEachIndexed { index, icon ->
                val size = if (index == chevronIndex) 16 else 24
                val tint = if (index == chevronIndex) AppTheme.colors.iconSecondary else AppTheme.colors.iconPrimary
                RoutineIcon(icon, size, tint)
            }
        }
    }
}
