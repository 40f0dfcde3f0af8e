package app.navigation12

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.topbar.TopBarAction
import app.topbar.TopBarColors
import app.topbar.TopBarSize
import scaffold.AppScaffold
import topbaractions.BackAction

/*
 * The screen scaffolds of NavigationScreens.kt (home and discount code), in the shapes its Panel
 * calls have. Both take their insets as app.ui5.NoInsets, the one value the callers pass: the
 * content gets no extra padding.
 */

/**
 * A screen with a top bar of [topBarSize] showing [title] and, for [TopBarAction.Add], an add
 * button; [headerContent] is drawn above [content].
 */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    topBarSize: TopBarSize = TopBarSize.SMALL,
    title: String? = null,
    topBarAction: TopBarAction = TopBarAction.None,
    headerContent: @Composable () -> Unit = {},
    @Suppress("UNUSED_PARAMETER") insets: app.ui5.NoInsets,
    content: @Composable () -> Unit,
) {
    AppScaffold(
        topBarSize = topBarSize,
        modifier = modifier,
        title = title,
        showDivider = showDivider,
        actions = {
            if (topBarAction is TopBarAction.Add) {
                IconButton(onClick = topBarAction.onClick) { Icon(Icons.Filled.Add, contentDescription = null) }
            }
        },
        content = {
            Column {
                headerContent()
                content()
            }
        },
    )
}

/**
 * A screen whose top bar has a back button ([topBarAction]) in [colors], with [snackbarHost] and
 * [bottomBar] around [content].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Panel(
    topBarAction: BackAction,
    snackbarHost: @Composable () -> Unit = {},
    colors: TopBarColors,
    @Suppress("UNUSED_PARAMETER") insets: app.ui5.NoInsets,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    AppScaffold(
        topBar = {
            TopAppBar(
                title = { Text("", style = colors.titleStyle) },
                navigationIcon = {
                    IconButton(onClick = topBarAction.onClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.background,
                    navigationIconContentColor = colors.content,
                    titleContentColor = colors.content,
                    actionIconContentColor = colors.content,
                ),
            )
        },
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = content,
    )
}
