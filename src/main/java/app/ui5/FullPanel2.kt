package app.ui5

import androidx.compose.runtime.Composable
import topbar.BackHandlerState

/**
 * [FullPanel] with its parts named as the cold storage screen gives them (a
 * second function beside it, which that screen's import names)
 * (app/ui10/ColdStorageComposables.kt): [title] in the top bar, the back action [rightTop],
 * [topComponent] above the [content] and [bottomComponent] at the foot of the screen.
 */
@Composable
fun FullPanel2(
    title: String?,
    rightTop: BackHandlerState?,
    topComponent: @Composable () -> Unit,
    bottomComponent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    FullPanel(
        isScrollable = true,
        title = title,
        backHandlerState = rightTop,
        header = topComponent,
        bottomBar = bottomComponent,
        content = content,
    )
}
