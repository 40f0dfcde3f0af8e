package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.navigation.TopBarConfig
import app.ui5.InsetsProvider
import styles.ScreenStyle
import widgets.SystemBarsEffect

/*
 * The configured-top-bar forms of ScreenScaffold (app/screens2/AppNavigation.kt calls both), kept
 * beside the navigation-icon form in ScreenScaffoldTopBar.kt.
 */

/** The top bar of [topBar] with [title]: a back arrow, or a close icon when it asks for one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenTopBar(title: String?, topBar: TopBarConfig, actions: @Composable () -> Unit = {}) {
    TopAppBar(
        title = { Text(title ?: "") },
        navigationIcon = {
            IconButton(onClick = topBar.onBack) {
                Icon(if (topBar.showClose) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = { actions() },
    )
}

/**
 * A screen with the top bar of [topBar] and [title]; [content] padded by [insets], [bottomBar] at the
 * bottom, the system bars as [style] says.
 */
@Composable
fun ScreenScaffold(
    title: String?,
    topBar: TopBarConfig,
    style: ScreenStyle,
    insets: InsetsProvider,
    content: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit = {},
) {
    SystemBarsEffect(style.barStyle)
    val padding = insets.resolveInsets(currentComposer)
    Scaffold(topBar = { ScreenTopBar(title, topBar) }, bottomBar = bottomBar) { inner ->
        Box(modifier = Modifier.padding(inner).padding(padding)) { content() }
    }
}

/**
 * A list screen with the top bar of [topBar], [title] and [actions] (the screen's snackbar host);
 * [listContent] fills the list, the system bars as [style] says.
 */
@Composable
fun ScreenScaffold(
    title: String?,
    topBar: TopBarConfig,
    actions: @Composable () -> Unit,
    style: ScreenStyle,
    listContent: LazyListScope.() -> Unit,
) {
    SystemBarsEffect(style.barStyle)
    Scaffold(topBar = { ScreenTopBar(title, topBar) }, snackbarHost = actions) { inner ->
        LazyColumn(modifier = Modifier.padding(inner), content = listContent)
    }
}
