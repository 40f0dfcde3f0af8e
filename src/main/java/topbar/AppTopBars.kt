package topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import topbaractions.BackAction

/**
 * A screen's top bar with [title] and, with a [navigationAction], a back button; [content] stands
 * below it, padded by [insets].
 */
@Composable
fun AppTopBar(
    title: String,
    navigationAction: BackAction? = null,
    insets: TopBarPadding? = null,
    content: @Composable () -> Unit,
) {
    Column {
        app.components.AppTopBar(
            title = title,
            showNavigationIcon = navigationAction != null,
            onNavigationClick = { navigationAction?.onClick?.invoke() },
        )
        Box(if (insets != null) Modifier.padding(insets.padding) else Modifier) {
            content()
        }
    }
}
