package components

import androidx.compose.runtime.Composable
import app.ui10.CollapsingTopAppBar

/**
 * The top bar of a plain page: its [title] and, when [showBackButton] is set, a back button that
 * calls [onBack]. Drawn by the app's [CollapsingTopAppBar].
 */
@Composable
fun topBar(
    title: String,
    showBackButton: Boolean = false,
    onBack: () -> Unit = {},
) {
    CollapsingTopAppBar(
        title = title,
        showBackButton = showBackButton,
        onBackClick = onBack,
    )
}
