package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.transition.BadgeStyle
import theme.AppTheme

/**
 * A badge: its [text] on a rounded label in the colours of its [style] (EMPHASIS on the accent
 * colour, SUBTLE on the primary colour, OTHER on the surface colour).
 */
@Composable
fun Badge(modifier: Modifier = Modifier, style: BadgeStyle, text: String) {
    val (background, content) = when (style) {
        BadgeStyle.EMPHASIS -> AppTheme.colors.accent to AppTheme.colors.onPrimary
        BadgeStyle.SUBTLE -> AppTheme.colors.primary to AppTheme.colors.onPrimary
        BadgeStyle.OTHER -> AppTheme.colors.surface to AppTheme.colors.textPrimary
    }
    Text(
        text = text,
        color = content,
        style = AppTheme.typography.caption,
        modifier = modifier.background(background, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

/** The scroll state of a screen's content, kept across recompositions. */
@Composable
fun rememberScreenScrollState(): androidx.compose.foundation.ScrollState = androidx.compose.foundation.rememberScrollState()
