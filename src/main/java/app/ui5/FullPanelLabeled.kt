package app.ui5

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.CloseAction
import navbar.BackAction
import topbar.BackHandlerState
import topbar.TitleAlignment
import topbar.TopBarType

/**
 * [FullPanel] in the form the onboarding and history month screens call it: titled [label]
 * (centred when [titleAlignment] says so, else as [style] lays its top bar out), the back action
 * [navigationAction] (which also takes the system back) and the close action [closeAction],
 * padded by [insets]; its body is [content] and, below it, the list [listContent].
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    titleAlignment: TitleAlignment? = null,
    label: String?,
    navigationAction: BackAction?,
    closeAction: CloseAction? = null,
    style: PanelStyle,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    content: (@Composable () -> Unit)? = null,
    listContent: (LazyListScope.() -> Unit)? = null,
) {
    FullPanel(
        modifier = modifier,
        topBarType = if (titleAlignment == TitleAlignment.CENTRED) TopBarType.CENTRED else style.topBarType,
        title = label,
        backHandlerState = navigationAction?.let { BackHandlerState(it.onClick) },
        onClose = closeAction?.onClick,
        insets = insets,
        content = {
            content?.invoke()
            if (listContent != null) LazyColumn(content = listContent)
        },
    )
}
