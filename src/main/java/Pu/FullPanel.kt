package Pu

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.display.mode.PowerModeSetting
import app.ui5.InsetsProvider
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * The compiled full panel ([ScreenScaffold]) as the favourites screens call it (`Pu.FullPanel.c`): the
 * sixth slot is the panel's navigation, either its back handler or a navigation icon (a composable
 * lambda, as `ja.TopBarNavigationIcon.f` makes it).
 */
object FullPanel {
    @JvmStatic
    fun c(
        modifier: Modifier?,
        isScrollable: Boolean,
        isLoading: Boolean,
        topBarType: TopBarType?,
        title: String?,
        navigation: Any?,
        actionHandler: Any?,
        navigationIcon: Any?,
        onClose: Function0<*>?,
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
        val backHandler = navigation as? BackHandlerState
        val icon = navigationIcon ?: navigation.takeIf { it !is BackHandlerState }
        ScreenScaffold(
            modifier, isScrollable, isLoading, topBarType, title, backHandler, actionHandler, icon, onClose, snackbarHost,
            powerMode, insets, bottomBar, content, header, footer, composer, changed, changed1, defaults,
        )
    }
}
