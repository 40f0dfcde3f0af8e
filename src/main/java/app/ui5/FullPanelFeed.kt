@file:JvmName("FullPanelFeed")

package app.ui5

import androidx.compose.runtime.Composable
import topbar.TopBarType

/**
 * A full panel in the form the home feed uses: [title2] in a top bar laid out by [topBarType],
 * [bottomBar] under the panel, [onDrawerIcon] as the content padded by [contentWindowInsets], and
 * [snackbarHost] at the bottom. While [isLoading] a progress indicator stands in for the content,
 * unless the content has already loaded once ([hasMadeInitialLoad]).
 */
@Composable
fun FullPanel(
    bottomBar: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit = {},
    isLoading: Boolean = false,
    topBarType: TopBarType = TopBarType.INLINE,
    hasMadeInitialLoad: Boolean,
    title2: String?,
    onDrawerIcon: @Composable () -> Unit,
    contentWindowInsets: InsetsProvider,
) {
    FullPanel(
        isLoading = isLoading && !hasMadeInitialLoad,
        topBarType = topBarType,
        title = title2,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        insets = contentWindowInsets,
        content = onDrawerIcon,
    )
}
