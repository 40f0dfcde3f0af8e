package app.ui5

import androidx.compose.runtime.Composable
import topbar.ActionHandler
import topbar.TopBarType

/**
 * [FullPanel] as the navigation scaffold (app/ui10/NavScreenKt.kt) calls it, naming its insets
 * [insetsProvider]: the same panel, with a progress indicator while [isLoading].
 */
@Composable
fun FullPanel(
    isLoading: Boolean = false,
    topBarType: TopBarType = TopBarType.INLINE,
    actionHandler: ActionHandler? = null,
    snackbarHost: @Composable () -> Unit = {},
    insetsProvider: InsetsProvider,
    content: @Composable () -> Unit,
) {
    FullPanel(
        isLoading = isLoading,
        topBarType = topBarType,
        actionHandler = actionHandler,
        snackbarHost = snackbarHost,
        insets = insetsProvider,
        content = content,
    )
}
