package app.ui5

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.display.mode.PowerModeSetting
import topbar.BackHandlerState

/**
 * [FullPanel] whose body is a list: [title] and the back action [backAction] in its top bar, the
 * list's items added by [bodyState], the screen kept in [actionState2].
 */
@Composable
fun FullPanel(
    actionState2: PowerModeSetting,
    title: String?,
    backAction: BackHandlerState,
    bodyState: (LazyListScope) -> Any?,
) {
    FullPanel(
        title = title,
        backHandlerState = backAction,
        powerMode = actionState2,
        content = { LazyColumn { bodyState(this) } },
    )
}

/**
 * [FullPanel] in the form whose slots are compiled composable lambdas: [topBarLabel] and the back
 * action [topBarEntry] in a top bar of [topBarType], the snackbar host [connectedDialog], the screen
 * kept in [onBack], padded by [insets], with [content] below.
 */
@Composable
fun FullPanel(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    topBarType: topbar.TopBarType = topbar.TopBarType.INLINE,
    topBarLabel: String?,
    topBarEntry: BackHandlerState?,
    connectedDialog: Any? = null,
    onBack: PowerModeSetting = app.display.mode.LowPowerMode.INSTANCE,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    content: Any,
) {
    FullPanel(
        modifier = modifier,
        topBarType = topBarType,
        title = topBarLabel,
        backHandlerState = topBarEntry,
        snackbarHost = { CompiledSlot(connectedDialog) },
        powerMode = onBack,
        insets = insets,
        content = { CompiledSlot(content) },
    )
}

/** A slot given as a compiled composable lambda (a Function2 of the composer and its flags); nothing for anything else. */
@Composable
private fun CompiledSlot(slot: Any?) {
    @Suppress("UNCHECKED_CAST")
    (slot as? Function2<androidx.compose.runtime.Composer, Int, Any?>)?.invoke(androidx.compose.runtime.currentComposer, 0)
}

/**
 * [FullPanel] with its top bar given by the title's style ([titleStyle]; a screen title shows as a
 * large one): [title], the back action [backHandler] and the trailing [actionHandler].
 */
@Composable
fun FullPanel(
    titleStyle: topbar.TitleStyle,
    title: String?,
    backHandler: BackHandlerState? = null,
    actionHandler: topbar.ActionHandler? = null,
    snackbarHost: @Composable () -> Unit = {},
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    FullPanel(
        topBarType = when (titleStyle) {
            topbar.TitleStyle.INLINE -> topbar.TopBarType.INLINE
            topbar.TitleStyle.CENTRED -> topbar.TopBarType.CENTRED
            else -> topbar.TopBarType.LARGE
        },
        title = title,
        backHandlerState = backHandler,
        actionHandler = actionHandler,
        snackbarHost = snackbarHost,
        insets = insets,
        bottomBar = bottomBar,
        content = content,
    )
}
