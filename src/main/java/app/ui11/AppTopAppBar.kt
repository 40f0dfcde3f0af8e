package app.ui11

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.progress.MaterialTheme
import app.ui.widgets.CornerPosition
import theme.AppTheme

/**
 * A top app bar (AppText.TopAppBar, which app.ui.widgets.TopAppBarLambda restarts): [content] on
 * the left, [actions] on the right, on the theme colour that [mode] names, raised by [elevation]
 * dp, its corners rounded where [position] puts it in a group (a single bar all round, the first
 * at the top, the last at the bottom, one in the middle none).
 */
@Composable
fun AppTopAppBar(
    modifier: Modifier,
    elevation: Float,
    mode: MaterialTheme,
    content: @Composable () -> Unit,
    position: CornerPosition,
    actions: (@Composable () -> Unit)? = null,
) {
    val colors = AppTheme.colors()
    val color = when (mode) {
        MaterialTheme.OnSurface -> colors.surface
        MaterialTheme.OnBackground -> colors.background
    }
    Surface(modifier = modifier.fillMaxWidth(), shape = cornerShape(position), color = color, shadowElevation = elevation.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
            Spacer(Modifier.weight(1f))
            actions?.invoke()
        }
    }
}

private fun cornerShape(position: CornerPosition): Shape = when (position) {
    CornerPosition.SINGLE -> RoundedCornerShape(12.dp)
    CornerPosition.TOP -> RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    CornerPosition.BOTTOM -> RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
    CornerPosition.MIDDLE -> RectangleShape
}
