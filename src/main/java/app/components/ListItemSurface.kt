package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The tappable ground of a list item: [content] that runs [onClick] when tapped while [enabled]. */
@Composable
fun ListItemSurface(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    val clickModifier = if (enabled && onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Box(modifier = modifier.fillMaxWidth().then(clickModifier)) {
        content()
    }
}
