package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] in the form the filter info screens call it: titled [title] in a top bar laid out by
 * [titleAlignment] (inline when null), the back action [onBack] (which also takes the system back),
 * drawn over [backgroundContent].
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    title: String?,
    onBack: () -> Unit,
    titleAlignment: TopBarType? = null,
    backgroundContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        backgroundContent()
        FullPanel(
            topBarType = titleAlignment ?: TopBarType.INLINE,
            title = title,
            backHandlerState = BackHandlerState(onBack),
            content = content,
        )
    }
}
