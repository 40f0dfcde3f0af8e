/*
 * Draws a circular countdown: a full background ring, a progress arc on top, and the remaining
 * time or a custom label centred inside. ProgressWithLabel formats the remaining seconds through
 * injected services and eases progress changes with animateFloatAsState. It picks a width by
 * orientation and hands the eased value to CircularProgressArc, which turns it into a sweep angle
 * and paints it clockwise from the top. The arc carries the accessibility description, and the
 * centre text is hidden from accessibility so it is not announced twice.
 */
package app.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import language.LanguageService as LabelResolver
import app.device.DurationFormatStyle
import app.device.TimeFormatter
import app.ui11.AppText
import app.ui11.ViewUtils
import kotlin.time.Duration
import kotlin.time.DurationUnit
import org.koin.compose.koinInject

import theme.AppTheme
/**
 * The background ring and the arc share this width so that both strokes line up.
 */
val IndicatorStrokeWidth = 8.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ProgressWithLabel(
    modifier: Modifier,
    remaining: Duration,
    progress: Float,
    progressBarSize: ComponentSize,
    durationMillis: Int = 1000,
    delayMillis: Int = 0,
    animate: Boolean = false,
    hideLabel: Boolean = false,
    label: String = ""
) {
    val labelResolver = koinInject<LabelResolver>()
    val durationFormatter = koinInject<TimeFormatter>()
    // toLong drops fractions, so only whole seconds are formatted, and a null style is used for
    // the visible text.
    val durationText = durationFormatter.formatDuration(remaining.toLong(DurationUnit.SECONDS), null)
    
    // hideLabel replaces both the visible text and the spoken text with label.
    val centerText = if (hideLabel) label else durationText
    val isLandscape = ViewUtils.isLandscape()
    val durationAccessibilityText = durationFormatter.formatDuration(
        remaining.toLong(DurationUnit.SECONDS),
        DurationFormatStyle.AccessibilityLabel
    )
    val accessibilityText = if (hideLabel) label else durationAccessibilityText
    
    // Eases from the previous progress to the new one over durationMillis, starting after
    // delayMillis. The semantics below still receive the raw progress.
    val animatedProgress2 = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = durationMillis, delayMillis = delayMillis)
    )
    
    // aspectRatio makes the box square, so this width sets the ring's diameter.
    val progressSize = if (isLandscape) progressBarSize.landscapeSize else progressBarSize.portraitSize
    
    Box(
        modifier = modifier.width(progressSize).aspectRatio(1.0f),
        contentAlignment = Alignment.Center
    ) {
        // Full background ring behind the progress arc
        CircularProgressIndicator(
            progress = 1.0f,
            modifier = Modifier.fillMaxSize().semantics { invisibleToUser() },
            color = AppTheme.colors.progressTrack,
            strokeWidth = IndicatorStrokeWidth,
            trackColor = Color.Transparent,
            strokeCap = StrokeCap.Butt
        )
        CircularProgressArc(
            modifier = Modifier.fillMaxSize().semantics(
                properties = ProgressSemantics(accessibilityText, labelResolver, progress)
            ),
            color = AppTheme.colors.progressIndicator,
            strokeWidth = IndicatorStrokeWidth,
            progress = animatedProgress2.value,
            animate = animate
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                modifier = Modifier.semantics { invisibleToUser() }.align(Alignment.CenterHorizontally),
                text = centerText,
                style = progressBarSize.textStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun CircularProgressArc(
    modifier: Modifier,
    color: Color,
    strokeWidth: Dp,
    progress: Float,
    animate: Boolean,
    hideLabel: Boolean = false,
    durationMillis: Int = 1000,
    delayMillis: Int = 0
) {
    // For example, progress 0.99 gives 356.4 degrees. With animate true, the remaining gap of 3.6
    // is under 5, so the sweep becomes 355. Without animate, a progress of 1.0 draws the full 360.
    var targetValue = 360.0f * progress
    // Keep a small gap so an almost complete arc is not drawn as a closed ring
    if (animate && 360.0f - targetValue < 5.0f) {
        targetValue = 355.0f
    }
    val sweepTarget = targetValue
    
    // Created once with the first target, so later targets are reached by animating from the
    // current value.
    val animatable = remember { Animatable(sweepTarget) }
    // Restarts whenever the target angle changes, cancelling any animation still running.
    LaunchedEffect(sweepTarget) {
        animatable.animateTo(sweepTarget, tween(durationMillis = durationMillis, delayMillis = delayMillis))
    }
    // The animated value is drawn only when hideLabel is true; otherwise the target angle is drawn
    // directly.
    val sweepAngle = if (hideLabel) animatable.value else sweepTarget
    
    Canvas(modifier = modifier) {
        // A start angle of -90 degrees puts zero at twelve o'clock, and a positive sweep runs
        // clockwise with rounded ends.
        drawArc(
            color = color,
            startAngle = -90.0f,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        )
    }
}
