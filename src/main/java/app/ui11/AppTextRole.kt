/*
 * Turns a theme role into its colour and hands every other argument unchanged to another AppText
 * overload.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import app.progress.MaterialTheme
import theme.AppTheme

/** [AppText] in the colour of a theme role ([color]: on the surface or on the background). */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    contentDescription: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    color: MaterialTheme,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The when below yields a colour, not a role, so this call picks a different overload instead
    // of calling itself.
    AppText(
        modifier = modifier,
        text = text,
        contentDescription = contentDescription,
        maxLines = maxLines,
        color = when (color) {
            // This when has no else branch, so a new role fails to compile until it gets a branch
            // here.
            MaterialTheme.OnSurface -> AppTheme.colors.onSurface
            MaterialTheme.OnBackground -> AppTheme.colors.onBackground
        },
        onTextLayout = onTextLayout,
    )
}
