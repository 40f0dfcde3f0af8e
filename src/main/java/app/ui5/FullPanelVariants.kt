@file:JvmName("FullPanelVariants")

package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.CloseAction
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] under the parameter names of the sheet callers (the boost sheet): [screenTopBarLook]
 * lays out the top bar, [onBackClick] is the back action (which also takes the system back),
 * [snackBarController] the snackbar host, [needsKeyboard] the power mode whose colours the panel
 * takes, [afterAction] the footer below [screenContent].
 */
@Composable
fun FullPanel(
    screenTopBarLook: TopBarType = TopBarType.INLINE,
    title: String? = null,
    onBackClick: ActionHandler? = null,
    snackBarController: @Composable () -> Unit = {},
    needsKeyboard: PowerModeSetting = LowPowerMode.INSTANCE,
    afterAction: (@Composable () -> Unit)? = null,
    screenContent: @Composable () -> Unit,
) {
    FullPanel(
        topBarType = screenTopBarLook,
        title = title,
        backHandlerState = onBackClick?.let { BackHandlerState(onClick = it.onClick, contentDescription = it.contentDescription) },
        snackbarHost = snackBarController,
        powerMode = needsKeyboard,
        footer = afterAction,
        content = screenContent,
    )
}

/**
 * [FullPanel] as the timer sheet calls it: [type] lays out the top bar, [header] is the header
 * drawn above [content], [onDismiss] the close action, [colors] the power mode whose colours the
 * panel takes and [padding] its insets.
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    type: TopBarType,
    title: String? = null,
    header: (@Composable () -> Unit)? = null,
    onDismiss: () -> Unit,
    colors: PowerModeSetting = LowPowerMode.INSTANCE,
    padding: InsetsProvider = DefaultInsets.INSTANCE,
    content: @Composable () -> Unit,
) {
    FullPanel(
        modifier = modifier,
        topBarType = type,
        title = title,
        onClose = onDismiss,
        powerMode = colors,
        insets = padding,
        header = header,
        content = content,
    )
}

/**
 * [FullPanel] with the back action [topBar] (its back icon, which also takes the system back),
 * padded by [insets].
 */
@Composable
fun FullPanel(
    topBar: BackHandlerState,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    content: @Composable () -> Unit,
) {
    FullPanel(backHandlerState = topBar, insets = insets, content = content)
}

/**
 * [FullPanel] in [style] with the close action [closeAction], padded by [insets]: [topContent]
 * above [content].
 */
@Composable
fun FullPanel(
    closeAction: CloseAction,
    style: PanelStyle = ScreenPanelStyle,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    topContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    FullPanel(
        topBarType = style.topBarType,
        onClose = closeAction.onClick,
        insets = insets,
        header = topContent,
        content = content,
    )
}
