package scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import topbar.BackHandlerState
import topbar.TitleMode
import topbarstyle.TopBarStyle

/**
 * A screen with the title [topBar] and a back action; [content] and [snackbarHost] come in the
 * compiled form (`rememberComposableLambda`), one item under another. [hasFooter] shows the loading state at the bottom.
 */
@Composable
fun AppScreenScaffold(
    topBar: String,
    onBack: BackHandlerState,
    content: ComposableLambda,
    topBarStyle: TopBarStyle,
    isScrollable: Boolean = false,
    hasFooter: Boolean = false,
    hasFillMaxHeightBefore: TitleMode? = null,
    snackbarHost: ComposableLambda? = null,
) {
    ScreenScaffold(
        isLoading = hasFooter,
        scrollable = isScrollable,
        title = topBar,
        navigationAction = onBack,
        snackbarHost = { snackbarHost?.invoke(currentComposer, 0) },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            content.invoke(currentComposer, 0)
        }
    }
}
