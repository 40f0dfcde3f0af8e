package panels

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui5.InsetsProvider
import app.ui5.NoInsets
import topbar.BackHandlerState
import topbar.TopBarStyle

/**
 * A sheet screen's frame in the form the filter and sync-dry screens call: [title] and the back
 * icon of [navigationIcon] in a top bar drawn as [topBarType], [snackbarHost], [bottomBar] under
 * [content], the content padded by [windowInsets]; [isFullScreen] makes the frame fill the screen.
 */
@Composable
fun SheetPanel(
    isFullScreen: Boolean = false,
    title: String? = null,
    navigationIcon: BackHandlerState? = null,
    snackbarHost: @Composable () -> Unit = {},
    topBarType: TopBarStyle = TopBarStyle.Default,
    windowInsets: InsetsProvider = NoInsets.INSTANCE,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val insets = windowInsets.resolveInsets(currentComposer)
    app.scaffold.SheetPanel(
        modifier = if (isFullScreen) Modifier.fillMaxSize() else Modifier,
        title = title,
        navigation = navigationIcon,
        snackbarHost = snackbarHost,
        style = topBarType,
        bottomBar = bottomBar,
    ) {
        Box(Modifier.padding(insets)) { content() }
    }
}
