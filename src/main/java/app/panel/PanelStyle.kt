package app.panel

/** How a panel lays out its content: [Default] scrolls it. */
enum class PanelStyle(val scrollable: Boolean) {
    Default(true),
}
