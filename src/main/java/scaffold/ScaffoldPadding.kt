package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui5.FullPanel
import topbar.BackHandlerState
import topbar.TitleStyle
import topbar.TopBarType
import topbarstyle.TopBarStyle

/** The padding that a screen's frame lays its content out in ([values]). */
class ScaffoldPadding(val values: PaddingValues)

/**
 * A screen's frame ([FullPanel]) with its top bar styled: [title] in [titleStyle] (a large bar
 * where [topBarStyle] or the title style asks for it, a centred title for [TitleStyle.CENTRED]), a
 * back icon from [navigationAction] (which also takes the system back), [content] inside
 * [contentPadding], replaced by a progress indicator while [isLoading], and [snackbarHost] at the
 * bottom.
 */
@Composable
fun ScreenScaffold(
    isLoading: Boolean = false,
    titleStyle: TitleStyle,
    title: String?,
    navigationAction: BackHandlerState? = null,
    snackbarHost: @Composable () -> Unit = {},
    topBarStyle: TopBarStyle,
    contentPadding: ScaffoldPadding,
    content: @Composable () -> Unit,
) {
    FullPanel(
        isLoading = isLoading,
        topBarType = when {
            topBarStyle.large || titleStyle == TitleStyle.LARGE -> TopBarType.LARGE
            titleStyle == TitleStyle.CENTRED -> TopBarType.CENTRED
            else -> TopBarType.INLINE
        },
        title = title,
        backHandlerState = navigationAction,
        snackbarHost = snackbarHost,
        content = { Box(Modifier.padding(contentPadding.values)) { content() } },
    )
}
