/*
 * Wraps AppScaffold so a screen passes plain data (a title, an optional back-handler state, an
 * optional menu) instead of composables. The data becomes the bar's icon buttons, and the content
 * is placed in a full-width column that scrolls vertically.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.topbar.menu.TopBarMenu
import scaffold.AppScaffold
import topbar.BackHandlerState

/**
 * A screen with a top bar ([title], back [navigation], the "more" button of [actions]), a
 * [bottomBar] and its [content] scrolled below the bar.
 */
@Composable
fun TopBarScaffold(
    title: String,
    navigation: BackHandlerState?,
    actions: TopBarMenu? = null,
    snackbarHost: @Composable () -> Unit = {},
    appearance: TopBarAppearance = TopBarAppearance,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    AppScaffold(
        title = title,
        navigationIcon = navigation?.let { back ->
            {
                // A null navigation gives a null navigationIcon rather than an empty lambda. When
                // a state is given, the arrow takes its click, enabled flag and description from
                // it, so a disabled state disables the arrow.
                IconButton(onClick = back.onClick, enabled = back.enabled) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = back.contentDescription)
                }
            }
        },
        actions = {
            if (actions != null) {
                // The actions lambda is always passed, but it draws the More button only when a
                // menu is given, and a tap only calls onMenuClick.
                IconButton(onClick = actions.onMenuClick) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
            }
        },
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
    ) {
        // The scroll state is remembered, so the position survives recomposition; content placed
        // here is measured with unbounded height, so it must not contain another vertically
        // scrolling layout.
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), content = content)
    }
}
