package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.display.mode.PowerModeSetting
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] in the compiled form the compiled-form screens call it by (the program menu's
 * `PanelKt.FullPanel(...)`): its sixteen slots in order, then the Composer and the changed and
 * default masks. Slots given as composable lambda objects (Function2 of a Composer and changed
 * flags) are drawn as they are; a null slot is left out. It hands on to Pu's [Pu.ScreenScaffold].
 */
object PanelKt2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FullPanel(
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
