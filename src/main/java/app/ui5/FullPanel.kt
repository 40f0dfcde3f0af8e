/*
 * Lays out a full-screen panel on a Material 3 Scaffold; the many other FullPanel overloads in
 * this package feed their arguments into this one. It resolves the colours of the power mode and
 * the content insets, then builds three slots for the top bar: the title, the navigation icon and
 * one end action. The bar's kind comes from the top bar type, and only the large kind is tied to
 * scrolling. Below the bar a column stacks the header, a weighted body box and the footer, so the
 * footer stays at the foot and the body takes the space left between them.
 */
@file:JvmMultifileClass
@file:JvmName("PanelKt")

package app.ui5

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * A full-screen panel: a top bar laid out by [topBarType] with [title], a back icon from
 * [backHandlerState] (which also takes the system back) or a [navigationIcon], an end action
 * from [actionHandler] (under its icon) or a close action from [onClose]; below it [header],
 * [content] (its parts one under another, scrolling when [isScrollable], replaced by a progress indicator while [isLoading])
 * and [footer], padded by [insets], on the
 * background of [powerMode]; [bottomBar] and [snackbarHost] sit at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    isLoading: Boolean = false,
    topBarType: TopBarType = TopBarType.INLINE,
    title: String? = null,
    backHandlerState: BackHandlerState? = null,
    actionHandler: ActionHandler? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    snackbarHost: @Composable () -> Unit = {},
    powerMode: PowerModeSetting = LowPowerMode.INSTANCE,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
) {
    // The system back is hooked only when a back state is given. It is enabled exactly when the
    // back icon is, so the key and the icon behave alike.
    if (backHandlerState != null) {
        BackHandler(enabled = backHandlerState.enabled) { backHandlerState.onClick() }
    }
    // The power mode hands its colours back as packed values, which are rebuilt into Color here.
    // The bar, the scaffold and the progress indicator all draw from this background and
    // foreground pair.
    val background = Color(powerMode.getBackgroundColor(currentComposer).toULong())
    val foreground = Color(powerMode.getForegroundColor(currentComposer).toULong())
    // The insets are applied to the body box only, inside any scrolling. The header and footer do
    // not get them.
    val padding = insets.resolveInsets(currentComposer)
    // Only the large bar collapses while the content scrolls.
    val scrollBehavior = if (topBarType == TopBarType.LARGE) {
        // Collapses the large bar as the content scrolls up and expands it again only once the
        // content is back at its top.
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    } else {
        null
    }
    // The scrolled container colour equals the plain one, so the bar keeps the panel background
    // when content scrolls under it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = background,
        scrolledContainerColor = background,
        navigationIconContentColor = foreground,
        titleContentColor = foreground,
        actionIconContentColor = foreground,
    )
    // A null title leaves the title slot empty, and the pane title semantics below are skipped as
    // well.
    val titleText: @Composable () -> Unit = { if (title != null) Text(title) }
    val navigation: @Composable () -> Unit = {
        when {
            // A back state takes precedence over a custom navigationIcon. When neither is given,
            // the navigation slot stays empty.
            backHandlerState != null -> IconButton(onClick = backHandlerState.onClick, enabled = backHandlerState.enabled) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = backHandlerState.contentDescription)
            }
            navigationIcon != null -> navigationIcon()
        }
    }
    // The action handler takes precedence over onClose. With neither one there is no end button,
    // and with onClose alone the button shows the close icon.
    val close = actionHandler?.onClick ?: onClose
    val actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        if (close != null) {
            IconButton(onClick = close) {
                Icon(actionHandler?.icon ?: Icons.Filled.Close, contentDescription = actionHandler?.contentDescription)
            }
        }
    }
    // The nested scroll connection is attached only when a scroll behaviour exists, meaning only
    // for the large bar.
    Scaffold(
        modifier = modifier
            .semantics { if (title != null) paneTitle = title }
            .then(if (scrollBehavior != null) Modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else Modifier),
        topBar = {
            when (topBarType) {
                TopBarType.INLINE -> TopAppBar(titleText, navigationIcon = navigation, actions = actions, colors = colors)
                TopBarType.CENTRED -> CenterAlignedTopAppBar(titleText, navigationIcon = navigation, actions = actions, colors = colors)
                // This is the only bar given the scroll behaviour. The inline and centred bars
                // stay fixed.
                TopBarType.LARGE -> LargeTopAppBar(
                    titleText, navigationIcon = navigation, actions = actions, colors = colors, scrollBehavior = scrollBehavior,
                )
            }
        },
        bottomBar = bottomBar ?: {},
        snackbarHost = snackbarHost,
        containerColor = background,
        contentColor = foreground,
    ) { scaffoldPadding ->
        Column(Modifier.fillMaxSize().padding(scaffoldPadding)) {
            header?.invoke()
            // weight(1f) gives the body the height the header and footer leave. Scrolling is
            // dropped while loading, so the indicator centres in the whole box.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .then(if (isScrollable && !isLoading) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                    .padding(padding),
                contentAlignment = if (isLoading) Alignment.Center else Alignment.TopStart,
            ) {
                // The content is wrapped in a Column, so several composables emitted by it stack
                // vertically instead of overlapping.
                if (isLoading) CircularProgressIndicator(color = foreground) else Column { content() }
            }
            footer?.invoke()
        }
    }
}
