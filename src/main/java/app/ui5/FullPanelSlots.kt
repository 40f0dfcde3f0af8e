package app.ui5

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import app.ui11.BackButtonConfig
import app.ui11.CloseButtonConfig
import topbar.BackHandlerState

/**
 * [FullPanel] for callers that name its slots backHandler / closeButton / toolbar / mainContent:
 * the back button ([backHandler], also the system back) and the close button under [title], the
 * [toolbar] above the content, which is [mainContent] or else the list of [actionComposables], on
 * the background of [footer] (the panel's power mode). [header] is the panel's header style
 * ([DefaultPanelHeader]: no header of its own).
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    title: String? = null,
    isLoading: Boolean = false,
    contentAlignButtonsToCenter: Boolean = false,
    backHandler: BackButtonConfig,
    closeButton: CloseButtonConfig? = null,
    footer: PowerModeSetting = LowPowerMode.INSTANCE,
    header: Any? = DefaultPanelHeader,
    snackbarHost: @Composable () -> Unit = {},
    toolbar: @Composable () -> Unit = {},
    mainContent: (@Composable () -> Unit)? = null,
    actionComposables: (LazyListScope.() -> Unit)? = null,
) {
    FullPanel(
        modifier = modifier,
        isScrollable = mainContent != null,
        isLoading = isLoading,
        title = title,
        backHandlerState = BackHandlerState(onClick = backHandler.onBack),
        onClose = closeButton?.onClick,
        snackbarHost = snackbarHost,
        powerMode = footer,
        header = toolbar,
        content = {
            if (mainContent != null) {
                mainContent()
            } else if (actionComposables != null) {
                LazyColumn(content = actionComposables)
            }
        },
    )
}
