package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import app.ui11.composeInline
import app.ui11.invokeContent
import app.ui5.DefaultInsets
import app.ui5.FullPanel
import app.ui5.InsetsProvider
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * app.ui5's FullPanel (file facade PanelKt) in the compiled form the remote screens call it by:
 * its sixteen parameters in order, then the Composer, the changed flags and the default mask.
 * The slots are composable lambda objects or null; a null value takes the panel's default.
 */
object RemotePanelKt {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun PanelContainer(
        modifier: Modifier?,
        isScrollable: Boolean,
        isLoading: Boolean,
        topBarType: TopBarType?,
        title: String?,
        backHandlerState: BackHandlerState?,
        actionHandler: ActionHandler?,
        navigationIcon: Any?,
        onClose: (() -> Unit)?,
        snackbarHost: Any?,
        powerMode: PowerModeSetting?,
        insets: InsetsProvider?,
        bottomBar: Any?,
        content: Any?,
        header: Any?,
        footer: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        composeInline(composer, 0) {
            FullPanel(
                modifier = modifier ?: Modifier,
                isScrollable = isScrollable,
                isLoading = isLoading,
                topBarType = topBarType ?: TopBarType.INLINE,
                title = title,
                backHandlerState = backHandlerState,
                actionHandler = actionHandler,
                navigationIcon = navigationIcon?.let { icon -> { invokeContent(icon, currentComposer, 0) } },
                onClose = onClose,
                snackbarHost = { invokeContent(snackbarHost, currentComposer, 0) },
                powerMode = powerMode ?: LowPowerMode.INSTANCE,
                insets = insets ?: DefaultInsets.INSTANCE,
                bottomBar = bottomBar?.let { bar -> { invokeContent(bar, currentComposer, 0) } },
                content = { invokeContent(content, currentComposer, 0) },
                header = header?.let { slot -> { invokeContent(slot, currentComposer, 0) } },
                footer = footer?.let { slot -> { invokeContent(slot, currentComposer, 0) } },
            )
        }
    }
}
