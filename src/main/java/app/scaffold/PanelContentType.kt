package app.scaffold

/** How a screen panel lays out its content: as a plain slot, or as a lazy list. */
enum class PanelContentType { Plain, Lazy }

/** A panel whose content is a lazy list. */
val LazyContent: PanelContentType get() = PanelContentType.Lazy
