package app.ui.container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** What an option container is drawn on. */
sealed interface ContainerBackground {
    val color: Color
}

/** The plain ground: the theme's surface. */
object PlainBackground : ContainerBackground {
    override val color: Color
        get() = AppTheme.colors.surface
}

/** How an option container is drawn: on its [background]. */
data class ContainerStyle(val background: ContainerBackground)

/** An option card's container: [content] on the ground [style] gives. */
@Composable
fun OptionContainer(modifier: Modifier = Modifier, style: ContainerStyle, content: @Composable () -> Unit) {
    Box(modifier = modifier.fillMaxWidth().background(style.background.color)) {
        content()
    }
}
