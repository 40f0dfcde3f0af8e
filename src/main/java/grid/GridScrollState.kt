package grid

import androidx.compose.foundation.lazy.grid.LazyGridState

/** One visible item of a vertical lazy grid: its [index], its top [offset] and its height ([size]), in pixels. */
class GridItemInfo(
    val index: Int,
    val offset: Int,
    val size: Int,
)

/** What a vertical lazy grid shows: its columns ([spanCount]), its [visibleItems] and the [spacing] between rows. */
class GridLayoutInfo(
    val spanCount: Int,
    val visibleItems: List<GridItemInfo>,
    val spacing: Int,
)

/** A value read when asked (the grid's current first index or offset). */
class GridIntValue(private val read: () -> Int) {
    fun intValue(): Int = read()
}

/** The grid's scroll position: the first visible item's [index] and its scroll [offset]. */
class GridScrollPosition(state: LazyGridState) {
    val index = GridIntValue { state.firstVisibleItemIndex }
    val offset = GridIntValue { state.firstVisibleItemScrollOffset }
}

/** The scroll state of a vertical lazy grid, as a scrollbar reads it. */
class GridScrollState(val state: LazyGridState) {
    fun layoutInfo(): GridLayoutInfo {
        val info = state.layoutInfo
        val items = info.visibleItemsInfo
        return GridLayoutInfo(
            spanCount = (items.maxOfOrNull { it.column } ?: 0) + 1,
            visibleItems = items.map { GridItemInfo(it.index, it.offset.y, it.size.height) },
            spacing = info.mainAxisItemSpacing,
        )
    }

    val position: GridScrollPosition get() = GridScrollPosition(state)

    /** Scrolls (without animation) so that item [index] is first, moved by [offset] pixels. */
    fun requestScroll(index: Int, offset: Int) = state.requestScrollToItem(index, offset)
}
