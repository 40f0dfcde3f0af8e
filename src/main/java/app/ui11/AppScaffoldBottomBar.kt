package app.ui11

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * A screen of [navController]'s graph with its own [topBar] and [content] below it, as the
 * other [AppScaffold]; the app's bottom bar belongs to the home screens, so [showBottomBar] (the
 * caller's flag) adds none here.
 */
@Composable
fun AppScaffold(
    navController: NavController,
    topBar: @Composable () -> Unit,
    showBottomBar: Boolean,
    content: @Composable () -> Unit,
) {
    scaffold.AppScaffold(
        topBar = topBar,
        content = content,
    )
}
