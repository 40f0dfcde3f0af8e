package app.ui.scaffold

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui5.DefaultInsets
import app.ui5.InsetsProvider
import topbar.BackHandlerState

/** The insets of a screen scaffold: the panels' default padding. */
val ScaffoldInsets: InsetsProvider
    get() = DefaultInsets.INSTANCE

/**
 * A screen under [title] with a back action ([navigation], which also takes the system back), a
 * [snackbarHost], and its [content] padded by [insets]; a progress indicator stands in for the
 * content while [isLoading].
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    title: String?,
    navigation: BackHandlerState?,
    snackbarHost: @Composable () -> Unit = {},
    insets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    app.ui5.FullPanel(
        modifier = modifier,
        isLoading = isLoading,
        title = title,
        backHandlerState = navigation,
        snackbarHost = snackbarHost,
        insets = insets,
        content = content,
    )
}

/** A screen under [title] with a back action ([navigation]) whose body is the list of [items]. */
@Composable
fun ScreenScaffold(
    title: String?,
    navigation: BackHandlerState?,
    items: LazyListScope.() -> Unit,
) {
    app.ui5.FullPanel(
        title = title,
        backHandlerState = navigation,
        content = { LazyColumn(content = items) },
    )
}
