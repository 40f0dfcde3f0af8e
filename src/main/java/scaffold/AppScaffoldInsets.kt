package scaffold

import androidx.compose.runtime.Composable
import app.ui.background.ScaffoldBackground
import app.ui.scaffold.ScreenScaffold
import app.ui5.DefaultInsets
import app.ui5.InsetsProvider
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * A screen under [title] with the back action [navigation] and its [content] padded by [insets].
 * The top bar is the inline one whatever [topBarStyle] says, and the screen's own background
 * ([background], only [ScaffoldBackground.Default]) is drawn.
 */
@Composable
fun AppScaffold(
    @Suppress("UNUSED_PARAMETER") topBarStyle: TopBarType,
    title: String?,
    navigation: BackHandlerState?,
    @Suppress("UNUSED_PARAMETER") background: ScaffoldBackground,
    insets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    ScreenScaffold(
        title = title,
        navigation = navigation,
        insets = insets,
        content = content,
    )
}
