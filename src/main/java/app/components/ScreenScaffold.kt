package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import topbar.BackHandlerState

/** A screen with a [title] header and a back action ([onBack], which also takes the system back) above its [content]. */
@Composable
fun ScreenScaffold(
    navController: NavController,
    title: @Composable () -> Unit,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    app.ui5.FullPanel(
        isScrollable = true,
        backHandlerState = BackHandlerState(onBack),
        header = title,
        content = { Column { content() } },
    )
}
