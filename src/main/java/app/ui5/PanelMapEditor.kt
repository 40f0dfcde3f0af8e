/*
 * Builds panels on a Material 3 Scaffold. Both public Panel overloads hand their arguments to the
 * one private PanelScaffold. It combines a title, a close button driven by the back handler state
 * and an optional trailing icon button into a top bar whose layout follows the style's topBarType.
 * The sheet overload passes no trailing action, an empty bottom bar and scrolling off, while the
 * other overload always uses the plain Modifier.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import panelaction.IconAction
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * The content box is padded by the Scaffold's inner padding so it does not sit under the bars, and
 * its scroll state is remembered so the scroll position survives recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PanelScaffold(
    modifier: Modifier,
    isScrollable: Boolean,
    title: String?,
    navigationAction: BackHandlerState,
    trailingAction: IconAction?,
    snackbarHost: @Composable () -> Unit,
    style: PanelStyle,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // A null title leaves the title slot empty instead of showing any text.
    val titleText: @Composable () -> Unit = { if (title != null) Text(title) }
    val navigation: @Composable () -> Unit = {
        IconButton(onClick = navigationAction.onClick, enabled = navigationAction.enabled) {
            // The navigation button always draws the close icon, whatever the back handler does,
            // and it is disabled while the handler's enabled flag is false.
            Icon(Icons.Filled.Close, contentDescription = navigationAction.contentDescription)
        }
    }
    val actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        if (trailingAction != null) {
            // With no trailing action, the actions row stays empty.
            IconButton(onClick = trailingAction.onClick) { Icon(painterResource(trailingAction.icon), contentDescription = null) }
        }
    }
    // CENTRED gives a centre-aligned bar, and every other top bar type falls back to the plain
    // TopAppBar.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (style.topBarType == TopBarType.CENTRED) CenterAlignedTopAppBar(titleText, navigationIcon = navigation, actions = actions)
            else TopAppBar(titleText, navigationIcon = navigation, actions = actions)
        },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .then(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
        ) { content() }
    }
}

/**
 * A panel titled [title] in [style], closed by [navigationAction], with the top bar's
 * [trailingAction] (none: null), the [snackbarHost], the [bottomBar] and the [content]
 * (scrolling when [isScrollable]).
 */
@Composable
fun Panel(
    isScrollable: Boolean,
    title: String?,
    navigationAction: BackHandlerState,
    trailingAction: IconAction?,
    snackbarHost: @Composable () -> Unit = {},
    style: PanelStyle,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    PanelScaffold(Modifier, isScrollable, title, navigationAction, trailingAction, snackbarHost, style, bottomBar, content)
}

/** A sheet panel titled [title] in [style], closed by [navigationAction], with the [snackbarHost] and the [content]. */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    title: String?,
    navigationAction: BackHandlerState,
    snackbarHost: @Composable () -> Unit = {},
    style: PanelStyle,
    content: @Composable () -> Unit,
) {
    PanelScaffold(modifier, false, title, navigationAction, null, snackbarHost, style, {}, content)
}
