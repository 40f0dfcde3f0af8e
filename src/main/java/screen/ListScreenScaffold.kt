package screen

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.background.ScreenBackground
import app.ui5.FullPanel
import background.GroupedBackground
import topbar.TopBarType

/** How a list screen's top bar sets its title. */
enum class ListTopBarStyle { Inline, Centered }

/** The top bar with a centred title. */
val CenteredTopBar: ListTopBarStyle = ListTopBarStyle.Centered

/**
 * A screen of one list: the top bar ([title], the [navigationIcon] in [topBarStyle]), the list
 * [content] on [backgroundStyle] (or a spinner while [isLoading]), the [snackbarHost] and the
 * [bottomBar].
 */
@Composable
fun ListScreenScaffold(
    title: String?,
    navigationIcon: (@Composable () -> Unit)? = null,
    topBarStyle: ListTopBarStyle = ListTopBarStyle.Inline,
    backgroundStyle: ScreenBackground = ScreenBackground.Primary,
    isLoading: Boolean = false,
    snackbarHost: @Composable () -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    content: LazyListScope.() -> Unit,
) {
    FullPanel(
        isLoading = isLoading,
        topBarType = if (topBarStyle == ListTopBarStyle.Centered) TopBarType.CENTRED else TopBarType.INLINE,
        title = title,
        navigationIcon = navigationIcon,
        snackbarHost = snackbarHost,
        powerMode = if (backgroundStyle == GroupedBackground) app.display.mode.HighPowerMode.INSTANCE else app.display.mode.LowPowerMode.INSTANCE,
        bottomBar = bottomBar,
        content = { LazyColumn(content = content) },
    )
}
