package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import header.HeaderButton

/**
 * A screen's frame with a [header] title and its [headerButton] (back) in the top bar, [content]
 * inside [paddings], [snackbarHost] at the bottom and the screen's [dialog] over it.
 */
@Composable
fun AppScaffold(
    header: String,
    headerButton: HeaderButton,
    snackbarHost: @Composable () -> Unit = {},
    paddings: ContentPadding,
    dialog: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    AppScaffold(
        title = header,
        navigationIcon = {
            IconButton(onClick = headerButton.onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        snackbarHost = snackbarHost,
    ) {
        Box(Modifier.padding(paddings.values)) {
            content()
        }
        dialog()
    }
}
