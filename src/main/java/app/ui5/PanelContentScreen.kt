package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scaffold.AppScaffold
import topbar.ActionHandler
import topbar.TopBarType

/**
 * A panel screen: a top bar of [topBarType] with [title] and the back action [actionHandler],
 * a snackbar host and the [content] below (scrolled when [scrollable]); [tabPosition] gives the
 * insets the content keeps.
 */
@Composable
fun PanelContent(
    scrollable: Boolean,
    topBarType: TopBarType,
    title: String,
    actionHandler: ActionHandler,
    snackbarHost: @Composable () -> Unit = {},
    tabPosition: NoInsets,
    content: @Composable () -> Unit,
) {
    AppScaffold(
        title = title,
        navigationIcon = {
            IconButton(onClick = actionHandler.onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = actionHandler.contentDescription)
            }
        },
        snackbarHost = snackbarHost,
    ) {
        val modifier = if (scrollable) Modifier.fillMaxSize().verticalScroll(rememberScrollState()) else Modifier.fillMaxSize()
        Column(modifier = modifier) { content() }
    }
}
