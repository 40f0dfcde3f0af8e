/*
 * Lays out a standalone full-screen panel on its own Scaffold with default colours and no back
 * handling. Its top bar carries one optional icon action at the end, and the kind of bar is picked
 * from the title size and then the centring flag. The body is a box, scrolling and padded only
 * when asked.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import app.ui.topbar.TitleSize
import appbar.ClickAction
import panel.PanelPadding
import panelstyle.PanelStyle

/**
 * A full-screen panel whose top bar carries an icon action ([barNavAction], e.g. the shop's cart):
 * [title] in a large bar when [titleSize] is LARGE (centred when [centerTitle]), the
 * [navigationIcon] at its start, the [snackbarHost], and [content] inside [contentPadding],
 * scrolling when [isScrollable]. [barStyle] is the panel's style.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    centerTitle: Boolean = false,
    titleSize: TitleSize? = null,
    title: String?,
    barNavAction: ClickAction?,
    navigationIcon: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    barStyle: PanelStyle,
    contentPadding: PanelPadding? = null,
    content: @Composable () -> Unit,
) {
    // A null title leaves the bar's title slot empty and skips the pane title.
    val titleText: @Composable () -> Unit = { if (title != null) Text(title) }
    val actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        if (barNavAction != null) {
            // The test tag is attached only when the click action supplies one.
            IconButton(
                onClick = barNavAction.onClick,
                modifier = if (barNavAction.testTag != null) Modifier.testTag(barNavAction.testTag) else Modifier,
            ) {
                // The icon is loaded from the action's drawable resource id.
                Icon(painterResource(barNavAction.iconRes), contentDescription = barNavAction.contentDescription)
            }
        }
    }
    Scaffold(
        modifier = modifier.semantics { if (title != null) paneTitle = title },
        topBar = {
            when {
                // LARGE takes precedence over centerTitle, so a large size with centring still
                // gives the large bar. No scroll behaviour is passed to it.
                titleSize == TitleSize.LARGE -> LargeTopAppBar(titleText, navigationIcon = navigationIcon, actions = actions)
                centerTitle -> CenterAlignedTopAppBar(titleText, navigationIcon = navigationIcon, actions = actions)
                else -> TopAppBar(titleText, navigationIcon = navigationIcon, actions = actions)
            }
        },
        snackbarHost = snackbarHost,
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding)
                .then(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                .then(if (contentPadding != null) Modifier.padding(contentPadding.padding) else Modifier),
        ) {
            // The content sits directly in a Box, so several children emitted here overlap rather
            // than stack.
            content()
        }
    }
}
