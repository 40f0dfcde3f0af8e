package app.ui5

import androidx.compose.runtime.Composable
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] with a top bar of [topBarType] whose back is [backAction], showing [topNavBar] as its
 * body, or a progress indicator in its place while [progress] is set.
 */
@Composable
fun FullPanel(
    progress: Boolean,
    topBarType: TopBarType,
    backAction: BackHandlerState,
    topNavBar: @Composable () -> Unit,
) {
    FullPanel(
        isLoading = progress,
        topBarType = topBarType,
        backHandlerState = backAction,
        content = topNavBar,
    )
}
