@file:JvmName("FullPanelNavigation")

package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import topbar.BackHandlerState

/**
 * [FullPanel] under [title] with the back action [navigation] (which also takes the system back),
 * [snackbarHost], the [insets], [bottomBar] at the bottom and [content] as its body.
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    title: String?,
    navigation: BackHandlerState,
    snackbarHost: @Composable () -> Unit = {},
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    FullPanel(
        modifier = modifier,
        title = title,
        backHandlerState = navigation,
        snackbarHost = snackbarHost,
        insets = insets,
        bottomBar = bottomBar,
        content = content,
    )
}
