package app.timer

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration

/** The size of a [CircularTimer]: its diameter and the width of its ring. */
enum class TimerSize(val diameter: Dp, val strokeWidth: Dp) {
    SMALL(96.dp, 4.dp),
    MEDIUM(160.dp, 6.dp),
    BIG(240.dp, 8.dp),
}

/**
 * A ring that shows how much of [total] seconds is left ([duration]), with the time left as
 * text (hours, minutes and seconds) in its middle. While [isAnimated], the ring moves smoothly to
 * each new value.
 */
@Composable
fun CircularTimer(
    modifier: Modifier = Modifier,
    duration: Duration,
    total: Int,
    size: TimerSize = TimerSize.MEDIUM,
    isAnimated: Boolean = false,
) {
    val left = duration.inWholeSeconds.coerceAtLeast(0)
    val target = if (total > 0) (left.toFloat() / total).coerceIn(0f, 1f) else 0f
    val fraction = if (isAnimated) {
        val animated by animateFloatAsState(targetValue = target, label = "CircularTimer")
        animated
    } else {
        target
    }
    Box(modifier = modifier.size(size.diameter), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = { fraction },
            modifier = Modifier.size(size.diameter),
            strokeWidth = size.strokeWidth,
        )
        Text(text = timerText(left), style = timerStyle(size))
    }
}

/** [seconds] as h:mm:ss, or m:ss under an hour. */
internal fun timerText(seconds: Long): String {
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

@Composable
private fun timerStyle(size: TimerSize): TextStyle = when (size) {
    TimerSize.SMALL -> MaterialTheme.typography.titleMedium
    TimerSize.MEDIUM -> MaterialTheme.typography.headlineMedium
    TimerSize.BIG -> MaterialTheme.typography.displaySmall
}
