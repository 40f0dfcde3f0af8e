/*
 * Adapts nullable slots to the non-null parameters ScreenScaffold expects.
 */
package scaffold

import androidx.compose.runtime.Composable
import topbar.BackHandlerState

/** [ScreenScaffold] filled from the slots the hand-compiled screens hand it (ScreenScaffold.screen). */
@Composable
fun ScreenScaffoldSlots(
    title: String?,
    navigation: BackHandlerState?,
    snackbarHost: (@Composable () -> Unit)?,
    bottomBar: (@Composable () -> Unit)?,
    content: (@Composable () -> Unit)?,
) {
    // A null snackbarHost becomes an empty slot and a null content composes nothing, while a null
    // bottomBar is passed through as null.
    ScreenScaffold(
        title = title,
        navigationAction = navigation,
        snackbarHost = snackbarHost ?: {},
        bottomBar = bottomBar,
        content = { content?.invoke() },
    )
}
