package app.ui5

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.ui5.toolbar.ToolbarButton
import topbar.TitleAlignment
import topbar.TopBarType

/** How a panel's body behaves: fixed in place, or scrolling with its content. */
sealed class PanelBehavior(val isScrollable: Boolean)

/** A panel whose body stays in place (it lays out its own scrolling, if any). */
object FixedPanelBehavior : PanelBehavior(false)

/** A panel whose body scrolls with its content. */
object ScrollingPanelBehavior : PanelBehavior(true)

/**
 * A full panel with a [leadingButton] in its top bar (no title), the [body] laid out by
 * [behavior], a [bottomBar] and a [snackbarHost] (see the main FullPanel).
 */
@Composable
fun FullPanel(
    leadingButton: ToolbarButton? = null,
    snackbarHost: @Composable () -> Unit = {},
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    behavior: PanelBehavior = FixedPanelBehavior,
    body: @Composable () -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
) {
    FullPanel(
        isScrollable = behavior.isScrollable,
        navigationIcon = leadingButton?.let { button -> { button.Content() } },
        snackbarHost = snackbarHost,
        insets = insets,
        bottomBar = bottomBar,
        content = body,
    )
}

/**
 * A full panel with a [title] placed by [titleAlignment], a [trailingButton] that closes it, the
 * [body] at the top and the list [listContent] below it (see the main FullPanel).
 */
@Composable
fun FullPanel(
    titleAlignment: TitleAlignment,
    title: String?,
    trailingButton: ToolbarButton? = null,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    body: @Composable () -> Unit,
    listContent: LazyListScope.() -> Unit,
) {
    FullPanel(
        topBarType = if (titleAlignment == TitleAlignment.CENTRED) TopBarType.CENTRED else TopBarType.INLINE,
        title = title,
        onClose = trailingButton?.onClick,
        insets = insets,
        header = body,
        content = { LazyColumn(content = listContent) },
    )
}
