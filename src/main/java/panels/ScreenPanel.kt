package panels

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.display.mode.PowerModeSetting
import app.ui5.FullPanel
import app.ui5.InsetsProvider
import navbar.CloseNavigation
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TitleAlignment
import topbar.TopBarType

/**
 * A screen panel under [title] (centred or inline by [titleAlignment]) with a back action
 * ([backNavigation]) and a close action ([closeNavigation]), drawn on [background] with [insets]
 * around its [content].
 */
@Composable
fun ScreenPanel(
    modifier: Modifier = Modifier,
    titleAlignment: TitleAlignment,
    title: String?,
    backNavigation: BackHandlerState?,
    closeNavigation: CloseNavigation?,
    background: PowerModeSetting,
    insets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    FullPanel(
        modifier = modifier,
        topBarType = if (titleAlignment == TitleAlignment.CENTRED) TopBarType.CENTRED else TopBarType.INLINE,
        title = title,
        backHandlerState = backNavigation,
        actionHandler = closeNavigation?.let { ActionHandler(it.onClick) },
        powerMode = background,
        insets = insets,
        content = content,
    )
}
