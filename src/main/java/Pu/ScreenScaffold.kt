package Pu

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

/** The insets of a screen's bar and content as most screens draw them. */
val DefaultBarStyle: InsetsProvider get() = DefaultInsets.INSTANCE

/**
 * The compiled form of the app's full panel ([FullPanel]) that the hand-compiled screens call:
 * each slot is passed positionally, null standing for the default; the composable slots
 * ([navigationIcon], [snackbarHost], [bottomBar], [content], [header], [footer]) are composable
 * lambda objects. [changed1] and [defaults] are the caller's flags.
 */
fun ScreenScaffold(
    modifier: Modifier?,
    isScrollable: Boolean,
    isLoading: Boolean,
    topBarType: TopBarType?,
    title: String?,
    backHandlerState: BackHandlerState?,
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
    composeInline(composer, changed) {
        FullPanel(
            modifier = modifier ?: Modifier,
            isScrollable = isScrollable,
            isLoading = isLoading,
            topBarType = topBarType ?: TopBarType.INLINE,
            title = title,
            backHandlerState = backHandlerState,
            actionHandler = actionHandler as? ActionHandler,
            navigationIcon = navigationIcon?.let { slot -> { invokeContent(slot, currentComposer, 0) } },
            onClose = onClose?.let { close -> { close.invoke() } },
            snackbarHost = { invokeContent(snackbarHost, currentComposer, 0) },
            powerMode = powerMode ?: LowPowerMode.INSTANCE,
            insets = insets ?: DefaultInsets.INSTANCE,
            bottomBar = bottomBar?.let { slot -> { invokeContent(slot, currentComposer, 0) } },
            content = { invokeContent(content, currentComposer, 0) },
            header = header?.let { slot -> { invokeContent(slot, currentComposer, 0) } },
            footer = footer?.let { slot -> { invokeContent(slot, currentComposer, 0) } },
        )
    }
}
