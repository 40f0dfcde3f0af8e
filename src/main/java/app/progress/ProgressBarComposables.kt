/*
 * Builds a circular temperature gauge. ProgressBar sizes a square box and stacks a full-circle
 * track, an arc for current over target, and centered text with both values and a caption.
 * ProgressIndicator turns the ratio into a sweep angle and can animate it through
 * ProgressAnimationRunner from a remembered Animatable. ProgressDetails formats the numbers
 * through the injected LanguageService, and the track and arc share the spacing stroke width.
 */
@file:JvmName("ProgressBarComposables")
package app.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.api.TextKey
import language.LanguageService
import localization.localizedString
import theme.AppTheme
import app.ui11.AppText
import app.screens2.VerticalSpacer
import org.koin.compose.koinInject

// Stroke width of the circular progress track and arc
val spacing: Dp = 8.dp

@Composable
fun ProgressBar(
    modifier: Modifier,
    currentTemperature: Int,
    targetTemperature: Int,
    progressBarSize: ProgressBarSize,
    animationDuration: Int = 1000,
    animationDelay: Int = 200,
    clampFullCircle: Boolean = false,
    animate: Boolean,
    extraText: String
) {
    // Taken from Koin and passed down to ProgressDetails for number formatting.
    val languageService = koinInject<LanguageService>()
    // A zero or negative target yields 0 instead of dividing. Otherwise the ratio is not clamped,
    // so current 90 over target 80 gives 1.125.
    val normalized = if (targetTemperature > 0) currentTemperature.toFloat() / targetTemperature else 0f
    Box(
        modifier = modifier.size(progressBarSize.size).aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // Drawn first as the background: progress 1 paints a complete ring in the track color,
        // with a transparent track and butt caps.
        CircularProgressIndicator(
            1f,
            Modifier.fillMaxSize(),
            AppTheme.colors.progressTrack,
            spacing,
            Color.Transparent,
            StrokeCap.Butt
        )
        ProgressIndicator(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.progressIndicator,
            progress = normalized,
            clampFullCircle = clampFullCircle,
            animate = animate,
            animationDuration = animationDuration,
            animationDelay = animationDelay
        )
        ProgressDetails(
            modifier = Modifier.align(Alignment.Center),
            languageService = languageService,
            currentTemperature = currentTemperature,
            targetTemperature = targetTemperature,
            extraText = extraText
        )
    }
}

@Composable
fun ProgressIndicator(
    modifier: Modifier,
    color: Color,
    progress: Float,
    clampFullCircle: Boolean,
    animate: Boolean,
    animationDuration: Int,
    animationDelay: Int
) {
    // Maps the ratio to degrees: 0.9 becomes 324, and ratios above 1 go past a full turn.
    val fullSweep = progress * 360f
    // Keeps a nearly full circle from closing completely
    var sweepAngle = if (clampFullCircle && 360f - fullSweep < 5f) 355f else fullSweep
    // Starts at 0 and survives recomposition, so each new target animates from wherever the
    // previous animation stopped.
    val animatable = remember { Animatable(0f) }
    // Captures the target before sweepAngle may be overwritten below. With clampFullCircle, ratio
    // 0.99 gives 356.4, which is within 5 of 360, so the target becomes 355, as does any sweep
    // past 360.
    val targetSweep = sweepAngle
    // Keyed on the target, so the effect restarts and retargets the animation whenever the sweep
    // changes; an unchanged target does not restart it.
    LaunchedEffect(targetSweep) {
        ProgressAnimationRunner(animatable, targetSweep, animationDuration, animationDelay).animate()
    }
    // When animate is true, reading value here makes the composable recompose on each animation
    // frame; otherwise the arc is drawn at the target at once.
    if (animate) {
        sweepAngle = animatable.value
    }
    Canvas(modifier = modifier) {
        // Insets by half the stroke so the round-capped arc stays inside the canvas. At density 2,
        // 8 dp is 16 px, so a 200 px canvas gives offset 8 and diameter 184.
        val strokePx = spacing.toPx()
        val halfStroke = strokePx / 2f
        val diameter = size.minDimension - 2f * halfStroke
        // Starts at -90 degrees, twelve o'clock, and sweeps clockwise for positive angles.
        drawArc(
            color,
            -90f,
            sweepAngle,
            false,
            Offset(halfStroke, halfStroke),
            Size(diameter, diameter),
            style = Stroke(width = strokePx, cap = StrokeCap.Round)
        )
    }
}

@Composable
fun ProgressDetails(
    modifier: Modifier,
    languageService: LanguageService,
    currentTemperature: Int,
    targetTemperature: Int,
    extraText: String
) {
    // Arranges three columns side by side above a caption: current header and value, a separator,
    // then target header and value.
    Column(modifier = modifier) {
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                AppText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = localizedString(TextKey("Current_Header")),
                    style = AppTheme.typography.labelStyle,
                    color = AppTheme.colors.textPrimary,
                    softWrap = false
                )
                VerticalSpacer(8)
                AppText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = languageService.getFormattedString(TextKey("Temp_DegreesOnly"), currentTemperature.toString()),
                    style = AppTheme.typography.valueStyle,
                    color = AppTheme.colors.textPrimary,
                    softWrap = false
                )
            }
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                // A blank label in the label style fills the header row so that the ' / ' below
                // lines up with the two values.
                AppText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = " ",
                    style = AppTheme.typography.labelStyle,
                    color = AppTheme.colors.textPrimary,
                    softWrap = false
                )
                VerticalSpacer(8)
                AppText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = " / ",
                    style = AppTheme.typography.valueStyle,
                    color = AppTheme.colors.textPrimary,
                    softWrap = false
                )
            }
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                AppText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = localizedString(TextKey("TargetTemp_Header")),
                    style = AppTheme.typography.labelStyle,
                    color = AppTheme.colors.textPrimary,
                    softWrap = false
                )
                VerticalSpacer(8)
                AppText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = languageService.getFormattedString(TextKey("Temp_DegreesOnly"), targetTemperature.toString()),
                    style = AppTheme.typography.valueStyle,
                    color = AppTheme.colors.textPrimary,
                    softWrap = false
                )
            }
        }
        // The caption sits 32 below the values, and softWrap false keeps it on one line like the
        // other texts.
        VerticalSpacer(32)
        AppText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = extraText,
            style = AppTheme.typography.labelStyle,
            color = AppTheme.colors.textPrimary,
            softWrap = false
        )
    }
}
