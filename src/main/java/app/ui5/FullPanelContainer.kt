@file:JvmName("FullPanelContainer")

package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] under the parameter names its container callers give: [titleText] is the title,
 * [padding] the insets, [endAction] the close action, [navigationAction] the back action (which
 * also takes the system back), [composeContent] the snackbar host and [innerContent] the body.
 * [isFullMode] lets the body fill the panel without scrolling.
 */
@Composable
fun FullPanel(
    topBarType: TopBarType = TopBarType.INLINE,
    titleText: String? = null,
    padding: InsetsProvider = DefaultInsets.INSTANCE,
    endAction: ActionHandler? = null,
    navigationAction: ActionHandler? = null,
    isFullMode: Boolean = false,
    composeContent: @Composable () -> Unit = {},
    innerContent: @Composable () -> Unit,
) {
    FullPanel(
        isScrollable = !isFullMode,
        topBarType = topBarType,
        title = titleText,
        backHandlerState = navigationAction?.let { BackHandlerState(onClick = it.onClick, contentDescription = it.contentDescription) },
        actionHandler = endAction,
        snackbarHost = composeContent,
        insets = padding,
        content = innerContent,
    )
}

/** [FullPanel] with a back action ([onBack], which also takes the system back) under [title]. */
@Composable
fun FullPanel(
    title: String?,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    FullPanel(
        modifier = modifier,
        title = title,
        backHandlerState = BackHandlerState(onClick = onBack),
        content = content,
    )
}
