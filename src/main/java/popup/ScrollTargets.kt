package popup

import android.view.ViewTreeObserver

/**
 * A popup's scrolling host that listens to its anchor's layout: the [layoutListener] registered on
 * [treeObserver] until the anchor leaves the window.
 */
class ScrollHost(
    var treeObserver: ViewTreeObserver,
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
)

/** A scrolling container of a popup, listening to its anchor's layout like [ScrollHost]. */
class ScrollContainer(
    var treeObserver: ViewTreeObserver,
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
)
