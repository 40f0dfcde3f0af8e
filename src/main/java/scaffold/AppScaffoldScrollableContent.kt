package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [AppScaffold] whose [content] scrolls when [scrollable], with the [title] bar and its
 * [navigationIcon], the [snackbarHost] and the [bottomBar] (the consents and data privacy screens'
 * form, app.screens2.ConsentScreens).
 */
@Composable
fun AppScaffold(
    scrollable: Boolean,
    title: String? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    snackbarHost: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    AppScaffold(
        title = title,
        navigationIcon = navigationIcon,
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
    ) {
        if (scrollable) {
            Box(Modifier.verticalScroll(rememberScrollState())) { content() }
        } else {
            content()
        }
    }
}
