package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scaffold.AppScaffold
import topbar.TopBarType

/**
 * A panel screen whose top bar (of [style], with [title]) shows the ready-made [navigationIcon];
 * [snackbarHost] and [bottomBar] go to the scaffold, [content] fills the rest. [insets] and
 * [insetsProvider] name the insets the content keeps (the scaffold keeps the system bars' own).
 */
@Composable
fun FullPanel(
    style: TopBarType = TopBarType.CENTRED,
    title: String?,
    navigationIcon: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit = {},
    insets: InsetsProvider? = null,
    insetsProvider: Any? = null,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    AppScaffold(
        title = title,
        navigationIcon = navigationIcon,
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
    ) {
        Box(modifier = Modifier.fillMaxSize()) { content() }
    }
}
