package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui11.composeInline
import app.ui11.invokeContent
import scaffoldcolors.ScaffoldColors
import topbar.BackHandlerState
import topbar.NavigateUpAction

/**
 * [AppScaffold] in the compiled form that the written-out screens call it in (an explicit
 * Composer, changed flags and a default mask): a screen under [title] with the back action
 * [navigationAction] (or the up action [navigateUp]), its [snackbarHost], [bottomBar] and
 * [content] slots as composable lambda objects, drawn in [style]. The flags and the unused slots
 * of the compiled form are not needed here; [colors] the scaffold's own colours leave to the theme.
 */
@Suppress("UNUSED_PARAMETER")
fun AppScaffold(
    modifier: Modifier,
    scrollable: Boolean,
    showDivider: Boolean,
    topBar: Any?,
    title: String?,
    navigationAction: BackHandlerState?,
    navigateUp: NavigateUpAction?,
    actions: Any?,
    floatingButton: Any?,
    snackbarHost: Any?,
    colors: ScaffoldColors?,
    style: Any?,
    bottomBar: Any?,
    content: Any?,
    header: Any?,
    footer: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val backAction = navigationAction ?: navigateUp?.let { BackHandlerState(onClick = it.onNavigateUp) }
    composeInline(composer, 0) {
        AppScaffold(
            modifier = modifier,
            title = title,
            navigationAction = backAction,
            snackbarHost = { invokeContent(snackbarHost, currentComposer, 0) },
            style = style,
            bottomBar = { invokeContent(bottomBar, currentComposer, 0) },
            content = { invokeContent(content, PaddingValues(), currentComposer, 0) },
        )
    }
}
