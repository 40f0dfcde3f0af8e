package app.ui5

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import theme.AppTheme

/*
 * The parts that [ContentScaffold] and [ContentLayout] (the panel's body in the form of those two
 * classes) lay out. Each hands on to the panel's own part of the same shape in PanelKt: the sheet
 * ([SheetPanel]), the list ([PanelList]) and the handle ([PanelContent]).
 */

/** Gives the padding that the panel's body keeps around its sheet or list ([ContentLayout]). */
fun interface TileProvider {
    fun provide(): PaddingValues
}

/** The power mode of the panel that [ContentScaffold] lays out; the low power mode where none is provided. */
val LocalPowerModeSetting: ProvidableCompositionLocal<PowerModeSetting> = compositionLocalOf { LowPowerMode.INSTANCE }

/** The padding provider of the panel that [ContentScaffold] lays out; no padding where none is provided. */
val LocalTileProvider: ProvidableCompositionLocal<TileProvider> = compositionLocalOf { TileProvider { PaddingValues(0.dp) } }

/** The background colour of this power mode, as [ContentLayout] reads it for its overlay. */
@Composable
fun PowerModeSetting.current(): Color = color()

/** The scrolling body of [ContentLayout]: the panel's sheet ([SheetPanel]) with the same arguments. */
@Composable
fun ScrollContent(
    padding: PaddingValues,
    enabled: Boolean,
    scrollState: ScrollState,
    allowExpand: Boolean,
    hideHandle: Boolean,
    handle: (@Composable () -> Unit)?,
    background: PowerModeSetting,
    content: @Composable () -> Unit,
) {
    SheetPanel(padding, enabled, scrollState, allowExpand, hideHandle, handle, background, content)
}

/**
 * The lazy body of [ContentLayout]: the panel's list ([PanelList]) with the same arguments; a null
 * [modifier] is the plain one, and [content] adds the list's items (a LazyListScope receiver).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyContent(
    modifier: Modifier?,
    padding: PaddingValues,
    enabled: Boolean,
    allowExpand: Boolean,
    hideHandle: Boolean,
    handle: (@Composable () -> Unit)?,
    background: PowerModeSetting,
    listState: LazyListState?,
    content: ((Any?) -> Unit)?,
) {
    PanelList(modifier ?: Modifier, padding, enabled, allowExpand, hideHandle, handle, background, listState, content as (LazyListScope.() -> Unit)?)
}

/** The strip in [color] that [ContentLayout] lays over the bottom of an expandable body (as [TokenBackground] draws it). */
@Composable
fun BottomOverlay(modifier: Modifier, color: Color) {
    Box(modifier = modifier.fillMaxWidth().height(AppTheme.spacing.itemGap).background(color))
}

/** The handle below [ContentLayout]'s body: the panel's handle ([PanelContent]) on [background]. */
@Composable
fun BottomContent(handle: @Composable () -> Unit, background: PowerModeSetting) {
    PanelContent(handle, background)
}
