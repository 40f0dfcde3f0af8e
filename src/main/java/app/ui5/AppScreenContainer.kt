package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import topbar.BackHandlerState
import topbar.TopBarType

/** How a screen container's header lays out its title. */
enum class HeaderType(val topBarType: TopBarType) {
    CENTRED(TopBarType.CENTRED),
    INLINE(TopBarType.INLINE),
}

/**
 * A screen in a [FullPanel]: a header of [type] with [title] and the back [navigationAction], the
 * [snackbarHost], the [content], and the screen's [actions] in the bar below it.
 */
@Composable
fun AppScreenContainer(
    modifier: Modifier = Modifier,
    type: HeaderType,
    title: String?,
    navigationAction: BackHandlerState?,
    snackbarHost: @Composable () -> Unit = {},
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    actions: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    FullPanel(
        modifier = modifier,
        topBarType = type.topBarType,
        title = title,
        backHandlerState = navigationAction,
        snackbarHost = snackbarHost,
        insets = insets,
        bottomBar = actions,
        content = content,
    )
}
