package app.ui11

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.listitem.ListItemPosition
import co.CronExpression

/** The colour of a selected item's mark: the theme's accent. */
val AutoGreen: Color
    get() = theme.AppTheme.colors.accent

/** A cron expression of a time on the given days (day of month "?", every month and year). */
fun CronExpression(seconds: String, minutes: String, hours: String, daysOfWeek: String): CronExpression =
    CronExpression(seconds, minutes, hours, "?", "*", daysOfWeek, "*")

/** Whether a divider follows an item at this position: every item but the last of a group. */
fun ListItemPosition.hasDivider(): Boolean = isTopOrMiddle()

/** A horizontal space of [width] dp. */
@Composable
fun HorizontalSpacer(width: Int) {
    Spacer(modifier = Modifier.width(width.dp))
}

/** The check mark icon: the app's drawable named "check", else its fallback drawable. */
val AppIcons.check: Int
    get() = iconResource("check") ?: app.R.drawable.fallback_drawable
