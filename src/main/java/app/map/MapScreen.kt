package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scaffold.AppScaffold
import topbar.BackHandlerState

/**
 * The frame of a robot map screen: [title] and the back icon of [navigation] in its top bar,
 * [snackbarHost] over [content].
 */
@Composable
fun MapScreen(
    modifier: Modifier = Modifier,
    title: String? = null,
    navigation: BackHandlerState?,
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    AppScaffold(
        modifier = modifier,
        title = title,
        navigationAction = navigation,
        snackbarHost = snackbarHost,
        style = null,
        content = content,
    )
}
