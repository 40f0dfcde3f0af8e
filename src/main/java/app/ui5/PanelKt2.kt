package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import app.ui11.composeInline
import app.ui11.invokeContent
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] in the compiled form the compiled-form screens call it by (the program menu's
 * `PanelKt.FullPanel(...)`): its sixteen slots in order, then the Composer and the changed and
 * default masks. Slots given as composable lambda objects (Function2 of a Composer and changed
 * flags) are drawn as they are; a null slot is left out.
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
                header = header?.let { top -> { invokeContent(top, currentComposer, 0) } },
                footer = footer?.let { bottom -> { invokeContent(bottom, currentComposer, 0) } },
            )
        }
    }
}
