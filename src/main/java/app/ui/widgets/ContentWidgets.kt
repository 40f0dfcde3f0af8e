package app.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components2.ButtonData
import theme.AppTheme

/** The colours a top bar is drawn in: on the surface or on the screen's background. */
enum class BarColorScheme {
    OnSurface,
    OnBackground,
}

/** A top bar with a back button (while [showBackButton], running [onBackClick]) and a divider under it (while [showDivider]). */
@Composable
fun AppTopBar(
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    showDivider: Boolean,
    colorScheme: BarColorScheme,
) {
    val tint = if (colorScheme == BarColorScheme.OnSurface) AppTheme.colors.onSurface else AppTheme.colors.textPrimary
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            if (showBackButton) {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = tint)
                }
            }
        }
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

/** A ring that fills to [progress] (0 to 1) in [color] over [trackColor], its stroke [strokeWidth] wide. */
@Composable
fun CircularTimerProgress(
    progress: Float,
    modifier: Modifier,
    color: Color,
    strokeWidth: Dp,
    trackColor: Color,
    strokeCap: StrokeCap,
) {
    CircularProgressIndicator(
        progress = { progress.coerceIn(0f, 1f) },
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
        strokeCap = strokeCap,
    )
}

/** A block of body text. */
@Composable
fun ContentBlock(content: String) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        text = content,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary,
    )
}

/** A description paragraph. */
@Composable
fun DescriptionText(text: String) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        text = text,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textSecondary,
    )
}

/** A duration of [hours] and [minutes], dimmed while not [enabled] (a running timer can't be edited). */
@Composable
fun DurationPicker(modifier: Modifier, hours: Int, minutes: Int, enabled: Boolean = true) {
    Row(
        modifier = modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.38f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "%d:%02d".format(hours, minutes), style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
    }
}

/** An empty state: its [title], [description] and buttons ([actions]), [imageSize] dp below the top. */
@Composable
fun EmptyState(title: String, description: String, imageSize: Int, actions: List<ButtonData>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = imageSize.dp, start = 16.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = description,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
        )
        for (action in actions) {
            TextButton(onClick = action.action, enabled = !action.progress) {
                Text(text = if (action.uppercase) action.text.uppercase() else action.text)
            }
        }
    }
}
