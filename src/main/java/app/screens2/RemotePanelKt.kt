package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.display.mode.PowerModeSetting
import app.ui5.InsetsProvider
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * app.ui5's FullPanel (file facade PanelKt) in the compiled form the remote screens call it by:
 * its sixteen parameters in order, then the Composer, the changed flags and the default mask.
 * The slots are composable lambda objects or null; a null value takes the panel's default.
 * It hands on to Pu's [Pu.ScreenScaffold].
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
        Pu.ScreenScaffold(
            modifier, isScrollable, isLoading, topBarType, title, backHandlerState, actionHandler, navigationIcon, onClose,
            snackbarHost, powerMode, insets, bottomBar, content, header, footer, composer, changed, changed1, defaults,
        )
    }
}
