package app.ui.tile

import androidx.compose.runtime.Composable

// The parts of a settings tile: its title and subtitle texts and what it shows at its end.

/** A tile's title [text]. */
class TileText(val text: String)

/** The size of a tile's subtitle text. */
enum class TileTextSize {
    REGULAR,
    LARGE,
}

/** A tile's subtitle [text], in [size]. */
class TileSubtitle(val text: String, val size: TileTextSize = TileTextSize.REGULAR)

/** What a tile shows at its end. */
sealed class TileTrailing

/** A switch at the tile's end: [checked], greyed when [disabled]; a flip runs [onCheckedChange]. */
class TileSwitch(
    val checked: Boolean,
    val disabled: Boolean,
    val testTag: String?,
    val onCheckedChange: (Boolean) -> Unit,
) : TileTrailing()

/** A check mark at the tile's end, shown when [checked]. */
class TileCheck(val contentDescription: String?, val checked: Boolean) : TileTrailing()

/** A composable of the caller's own at the tile's end. */
class TileCustomTrailing(val contentDescription: String?, val content: @Composable () -> Unit) : TileTrailing()
