package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import app.rowcontent.TextValue
import app.ui10.AnimationView
import images.AssetImage
import theme.AppTheme

/** The app's animation [name] (a Lottie asset), played [iterations] times and then held. */
@Composable
fun AppAnimation(iterations: Int, modifier: Modifier = Modifier, name: String) {
    AnimationView(iterations = iterations, modifier = modifier, assetName = name)
}

/**
 * A row of a [title] and its [value] at the end, dimmed unless [enabled], with a divider under it
 * when [showDivider].
 */
@Composable
fun ItemTitle(enabled: Boolean, title: String, value: TextValue, showDivider: Boolean = false) {
    Column(modifier = Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.38f)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.contentHorizontal, vertical = AppTheme.spacing.itemGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, style = AppTheme.typography.body, modifier = Modifier.weight(1f))
            Text(text = value.text, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
        }
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

/** The image of the design token [token] (the drawable of that name), described by [contentDescription]. */
@Composable
fun TokenImage(
    token: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AssetImage(token, contentDescription, modifier, contentScale)
}
