package strategy

/** How a list scrolls: in one line ([LinearStrategy]) or in a grid ([GridStrategy]). */
interface ScrollStrategy

/** Scrolling through a list laid out in one line. */
class LinearStrategy : ScrollStrategy

/** Scrolling through a list laid out in a grid. */
class GridStrategy : ScrollStrategy

/** The overlay a scroll controller draws over its list; it follows touches while [enabled]. */
class ScrollOverlay(var enabled: Boolean = false)

/** What a scroll controller keeps: its [overlay] (none by default) and the elevation of the views above its list ([parentOffset]). */
class ScrollControllerState {
    var overlay: ScrollOverlay? = null
    var parentOffset: Float = 0f
}

/** Controls the scrolling of a list; [onInvalidate] redraws it after its [state]'s offset changed. */
class ScrollController(
    val state: ScrollControllerState = ScrollControllerState(),
    private val onInvalidate: () -> Unit = {},
) {
    /** Redraws the list at the offset now in [state]. */
    fun invalidateOffset() = onInvalidate()
}
