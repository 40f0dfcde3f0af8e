package app.ui10

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A row whose [text] animates from one value to the next: [content] draws the value that is
 * shown (an empty string while [text] is null) inside the animation's scope.
 */
@Composable
fun AnimatedTextRow(
    modifier: Modifier = Modifier,
    text: String?,
    content: @Composable AnimatedContentScope.(String) -> Unit,
) {
    AnimatedContent(targetState = text ?: "", modifier = modifier) { target ->
        content(target)
    }
}
