/*
 * Draws a countdown as a ring filled by the share of the total seconds still left, with the
 * remaining time in its centre and an optional caption below. CountdownSize sets the ring's
 * diameter and the time's text style, and the fill may animate between values.
 */
package app.countdown

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.AppText
import theme.AppTheme
import kotlin.time.Duration

/** How large a countdown is drawn. */
enum class CountdownSize {
    SMALL,
    BIG,
}

/**
 * A countdown: a ring showing the share of [total] seconds still [remaining] (its change
 * animated when [animate]), the time left inside it ("h:mm" or, when [showSeconds], "h:mm:ss"),
 * and the [label] under the time.
 */
@Composable
fun CountdownTimer(
    modifier: Modifier = Modifier,
    remaining: Duration,
    total: Int,
    size: CountdownSize = CountdownSize.BIG,
    showSeconds: Boolean = true,
    animate: Boolean = true,
    label: String? = null,
) {
    // Negative durations count as zero, so an overdue timer shows 0:00:00 and an empty ring.
    val left = remaining.inWholeSeconds.coerceAtLeast(0)
    // Example: 90 seconds left of 360 gives 0.25. A total of zero or less gives 0 instead of
    // dividing, and more left than total is capped at 1.
    val share = if (total > 0) (left.toFloat() / total).coerceIn(0f, 1f) else 0f
    val progress = if (animate) animateFloatAsState(share, label = "countdown").value else share
    val diameter = if (size == CountdownSize.BIG) 240.dp else 120.dp
    // Hours do not wrap at 24: 93784 seconds shows as 26:03:04.
    val hours = left / 3600
    val minutes = (left % 3600) / 60
    val seconds = left % 60
    val text = if (showSeconds) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%d:%02d", hours, minutes)
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(diameter))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            AppText(
                text = text,
                style = if (size == CountdownSize.BIG) AppTheme.typography.title else AppTheme.typography.body,
            )
            if (!label.isNullOrEmpty()) {
                AppText(text = label, style = AppTheme.typography.caption, color = AppTheme.colors.secondaryText)
            }
        }
    }
}
