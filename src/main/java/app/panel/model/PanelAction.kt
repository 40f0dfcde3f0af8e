package app.panel.model

/** A panel's top-bar action: its [icon] (a drawable) and what a tap does. */
class PanelAction(
    val icon: Int,
    val onClick: () -> Unit,
    val contentDescription: String? = null,
)
