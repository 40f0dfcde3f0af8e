package scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/**
 * The frame of a floor-plan screen of [navController]'s graph: [AppScaffold] with [navigationIcon]
 * in its top bar and [content] below.
 */
@Composable
fun FloorplannerScaffold(
    navController: NavController,
    modifier: Modifier = Modifier,
    title: String? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    AppScaffold(
        modifier = modifier,
        title = title,
        navigationIcon = navigationIcon,
        content = content,
    )
}
