/*
 * Builds a screen panel in Compose. Panel sets up a Scaffold with an optional header, back
 * handling and a colored background, then passes a scrolling list and an optional footer sheet to
 * a PanelLayout. PanelList builds the list and SheetPanel builds the sheet. Both receive the same
 * sideBySide flag as hideHandle, so their conditions place the handle either as the last list item
 * or under the sheet's footer, never in both. PanelContent wraps that handle in a padded, colored
 * box, and bottomInset sizes the list's trailing gap from the same flags.
 */
@file:JvmMultifileClass
@file:JvmName("PanelKt")

package app.ui5

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.hood.ui.InvokeWrapper0
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import app.header.BackNavigation
import topbar.TopBarType as HeaderStyle
import app.header.PanelHeader
import androidx.compose.foundation.rememberScrollState as rememberSaveRoutineContinuation
import androidx.compose.foundation.ScrollState as SaveRoutineContinuation
import app.toolbar.NavigationAction
import app.toolbar.ToolbarActions
import app.display.mode.LowPowerMode.INSTANCE as LowPowerMode

/**
 * Reads as false wherever no provider above the reader sets a value.
 */
val enterSpec: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

/**
 * Like enterSpec, this is false unless a provider higher in the composition sets it.
 */
val exitSpec: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

/**
 * Shows the footer and then, when hideHandle is true and a handle composable is given, the handle
 * below it. Here true means the sheet shows the handle, because the list next to it leaves the
 * handle out.
 */
@Composable
fun SheetPanel(
    phase: PaddingValues,
    enabled: Boolean,
    world: SaveRoutineContinuation,
    allowExpand: Boolean,
    hideHandle: Boolean,
    modifier: (@Composable () -> Unit)?,
    scaffoldState: PowerModeSetting,
    footer: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.composed {
            // When scrolling is enabled, the Scaffold's bottom padding is applied here so the
            // sheet clears the bottom bar. When scrolling is disabled, no padding is added at this
            // level.
            if (enabled) Modifier.padding(bottom = phase.calculateBottomPadding()) else Modifier
        },
    ) {
        footer()
        // Drag handle
        if (hideHandle && modifier != null) {
            // The sectionGap top padding separates the handle from the footer above it.
            Box(modifier = Modifier.padding(top = AppTheme.spacing.sectionGap)) {
                PanelContent(
                    footer = modifier,
                    scaffoldState = scaffoldState,
                )
            }
        }
    }
}

/**
 * Lays out the caller's items in a LazyColumn and adds the handle as the final item unless
 * hideHandle is set.
 */
@Composable
fun PanelList(
    modifier: Modifier,
    contentPadding: PaddingValues,
    enabled: Boolean,
    allowExpand: Boolean,
    hideHandle: Boolean,
    handle: (@Composable () -> Unit)?,
    color: PowerModeSetting,
    listState: LazyListState?,
    content: (LazyListScope.() -> Unit)?,
) {
    // The outer bottom padding and the inner content padding switch with enabled. A scrolling list
    // ignores the Scaffold's bottom padding and ends with bottomInset inside its content. A fixed
    // list takes the Scaffold padding outside and adds nothing inside. If the caller passes no
    // listState, a new one is remembered here.
    LazyColumn(
        modifier = modifier.padding(
            start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
            top = contentPadding.calculateTopPadding(),
            end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
            bottom = if (enabled) 0.dp else contentPadding.calculateBottomPadding(),
        ),
        state = listState ?: rememberLazyListState(),
        contentPadding = PaddingValues(bottom = if (enabled) bottomInset(allowExpand, hideHandle) else 0.dp),
        userScrollEnabled = enabled,
    ) {
        // Caller items are added first, so the handle item always follows them.
        content?.invoke(this)
        if (!hideHandle && handle != null) {
            item { PanelContent(handle, color) }
        }
    }
}

/**
 * Entry point for a full screen. The header style, back behavior, background and placement of the
 * handle are all worked out here before the layout is called.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    scrollEnabled: Boolean = true,
    allowExpand: Boolean = false,
    style: HeaderStyle? = HeaderStyle.INLINE,
    title: String? = null,
    navigation: NavigationAction? = null,
    actions: ToolbarActions? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    background: PowerModeSetting = LowPowerMode,
    layout: PanelLayout = DefaultPanelLayout,
    handle: (@Composable () -> Unit)? = null,
    side: (@Composable () -> Unit)? = null,
    listState: LazyListState? = null,
    content: (LazyListScope.() -> Unit)? = null,
) {
    // This remembered scroll state goes to SheetPanel as world.
    val world = rememberSaveRoutineContinuation()
    val hasHandle = handle != null
    // When scrolling is disabled, orientation is not read. sideBySide then stays false and the
    // handle stays inside the list.
    val isLandscape = if (scrollEnabled) {
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    } else {
        false
    }
    // List and handle are shown next to each other only in landscape
    val sideBySide = isLandscape && hasHandle
    // Only the LARGE header gets a collapsing scroll behavior. For any other style this is null
    // and no nestedScroll modifier is added.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
        .takeIf { style == HeaderStyle.LARGE }

    // A BackNavigation with no onBack callback gets an always-enabled handler that calls its own
    // onBack. Otherwise the handler is enabled only when onBack is given, so system back passes to
    // outer handlers when neither applies.
    if (navigation is BackNavigation && onBack == null) {
        BackHandler { navigation.onBack() }
    } else {
        BackHandler(enabled = onBack != null) { onBack?.invoke() }
    }

    // The Scaffold's container and content colors are transparent so the PowerModeSetting color
    // drawn behind it shows through. The panel is also inset from the display cutout.
    Scaffold(
        modifier = modifier
            .semantics { if (title != null) paneTitle = title }
            .fillMaxSize()
            .background(background.color())
            .windowInsetsPadding(WindowInsets.displayCutout)
            .then(
                if (scrollBehavior != null) {
                    Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
                } else {
                    Modifier
                },
            ),
        topBar = if (style == null) {
            {}
        } else {
            { PanelHeader(style, title, navigation, actions, background, scrollBehavior) }
        },
        bottomBar = bottomBar ?: {},
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
    ) { innerPadding ->
        layout.Content(
            modifier = modifier,
            sideBySide = sideBySide,
            side = side,
            list = {
                PanelList(
                    modifier = Modifier,
                    contentPadding = innerPadding,
                    enabled = scrollEnabled,
                    allowExpand = allowExpand,
                    hideHandle = sideBySide,
                    handle = handle,
                    color = background,
                    listState = listState,
                    content = content,
                )
            },
            sheet = {
                if (footer != null) {
                    // hideHandle receives sideBySide here, as PanelList does, so the sheet draws
                    // the handle below the footer only when the list does not show it.
                    SheetPanel(
                        phase = innerPadding,
                        enabled = scrollEnabled,
                        world = world,
                        allowExpand = allowExpand,
                        hideHandle = sideBySide,
                        modifier = handle,
                        scaffoldState = background,
                        footer = footer,
                    )
                }
            },
        )
    }
}

/**
 * Fills the width with the setting's color, adds edgeGap padding on both sides and itemGap padding
 * at the bottom, and centers the given composable.
 */
@Composable
fun PanelContent(footer: @Composable () -> Unit, scaffoldState: PowerModeSetting) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(scaffoldState.color())
            .padding(
                start = AppTheme.spacing.edgeGap,
                top = 0.dp,
                end = AppTheme.spacing.edgeGap,
                bottom = AppTheme.spacing.itemGap,
            ),
        contentAlignment = Alignment.Center,
    ) {
        footer()
    }
}

/**
 * Draws a full-width strip one itemGap tall, colored from the given setting.
 */
@Composable
fun TokenBackground(modifier: Modifier, activeForm: PowerModeSetting) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spacing.itemGap)
            .composed { Modifier.background(activeForm.color()) },
    )
}

/**
 * Gives the extra space at the end of a scrolling list. For example, with a sectionGap of 16.dp
 * and an itemGap of 8.dp, allowExpand true yields 24.dp and false yields 16.dp.
 */
@Composable
fun bottomInset(allowExpand: Boolean, hideHandle: Boolean): Dp {
    // When the handle is shown beside the list rather than in it, no trailing space is reserved.
    return if (hideHandle) {
        0.dp
    } else {
        val gap = AppTheme.spacing.sectionGap
        (if (allowExpand) AppTheme.spacing.itemGap else 0.dp) + gap
    }
}
