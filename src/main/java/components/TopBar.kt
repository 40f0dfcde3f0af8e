package components

import androidx.compose.runtime.Composable
import app.progress.MaterialTheme
import app.ui.background.BackgroundType
import app.ui10.CollapsingTopAppBar

/**
 * The top bar of a plain page: its [title] and, when [showBackButton] is set, a back button that
 * calls [onBack]. Drawn by the app's [CollapsingTopAppBar]; [titleStyle] is the colour role the bar
 * sits on (null = the bar's default).
 */
@Composable
fun topBar(
    title: String,
    showBackButton: Boolean = false,
    onBack: () -> Unit = {},
    titleStyle: MaterialTheme? = null,
) {
    CollapsingTopAppBar(
        title = title,
        showBackButton = showBackButton,
        onBackClick = onBack,
        background = when (titleStyle) {
            MaterialTheme.OnSurface -> BackgroundType.OnSurface
            else -> BackgroundType.OnBackground
        },
    )
}
