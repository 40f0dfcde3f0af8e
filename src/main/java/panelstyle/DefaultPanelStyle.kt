package panelstyle

/** How a full panel lays out its content: whether the content scrolls. */
open class PanelStyle(val scrollable: Boolean)

/** The panel style of most screens: scrolling content. */
object DefaultPanelStyle : PanelStyle(scrollable = true)
