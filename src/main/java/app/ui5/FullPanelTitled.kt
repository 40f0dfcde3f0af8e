@file:JvmName("FullPanelTitled")

package app.ui5

import androidx.compose.runtime.Composable
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import topbar.BackHandlerState

/**
 * [FullPanel] under the parameter names of the DorreVo screens: [panelTitle] in the top bar,
 * [onBackButtonUp] its back action, [topBarBackgroundOverride] the power mode whose colours the
 * panel takes, padded by [contentInsets]; [modalOverlayContent] is the bottom panel, shown when
 * [showBottomPanel].
 */
@Composable
fun FullPanel(
    panelTitle: String?,
    onBackButtonUp: BackHandlerState? = null,
    contentInsets: InsetsProvider = DefaultInsets.INSTANCE,
    showBottomPanel: Boolean = false,
    topBarBackgroundOverride: PowerModeSetting = LowPowerMode.INSTANCE,
    modalOverlayContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    FullPanel(
        title = panelTitle,
        backHandlerState = onBackButtonUp,
        powerMode = topBarBackgroundOverride,
        insets = contentInsets,
        bottomBar = if (showBottomPanel) modalOverlayContent else null,
        content = content,
    )
}
