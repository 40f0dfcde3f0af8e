@file:JvmName("PanelKt")

package app.ui5.list

import app.ui5.DefaultInsets
import app.ui5.FullPanel
import app.ui5.InsetsProvider

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] whose body is a list, in the form that app.ui5.DialogContent replays (its own file facade, so that Java calls of
 * app.ui5.PanelKt.FullPanel with null arguments stay unambiguous): the same top
 * bar, back and close actions, background, insets, [header] and [footer], with the items of
 * [listContent] in a list that keeps its scroll position in [listState].
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    isLoading: Boolean = false,
    topBarType: TopBarType = TopBarType.INLINE,
    title: String? = null,
    backHandlerState: BackHandlerState? = null,
    actionHandler: ActionHandler? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    snackbarHost: @Composable () -> Unit = {},
    powerMode: PowerModeSetting = LowPowerMode.INSTANCE,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    listState: LazyListState,
    listContent: LazyListScope.() -> Unit,
) {
    FullPanel(
        modifier = modifier,
        // The list scrolls by itself (while [isScrollable], as PanelList does); the panel's own
        // scrolling stays off around it.
        isScrollable = false,
        isLoading = isLoading,
        topBarType = topBarType,
        title = title,
        backHandlerState = backHandlerState,
        actionHandler = actionHandler,
        navigationIcon = navigationIcon,
        onClose = onClose,
        snackbarHost = snackbarHost,
        powerMode = powerMode,
        insets = insets,
        content = { LazyColumn(state = listState, userScrollEnabled = isScrollable, content = listContent) },
        header = header,
        footer = footer,
    )
}
