package countdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.countdown.CountdownSize
import app.ui11.AppText
import theme.AppTheme
import kotlin.time.Duration

/**
 * The time left ([duration]) as text: "h:mm:ss" when [showHours], else "mm:ss" (minutes counted
 * past the hour). [running] false shows the time muted; [size] picks the text style.
 */
@Composable
fun CountdownText(
    modifier: Modifier = Modifier,
    duration: Duration,
    running: Boolean,
    size: CountdownSize = CountdownSize.BIG,
    showHours: Boolean = true,
) {
    val left = duration.inWholeSeconds.coerceAtLeast(0)
    val hours = left / 3600
    val minutes = (left % 3600) / 60
    val seconds = left % 60
    val text = if (showHours) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", hours * 60 + minutes, seconds)
    }
    AppText(
        modifier = modifier,
        text = text,
        style = if (size == CountdownSize.BIG) AppTheme.typography.title else AppTheme.typography.body,
        color = if (running) AppTheme.colors.primaryText else AppTheme.colors.secondaryText,
    )
}
