package app.panel

/** A panel's top-bar action (back or close): [onClick] runs on a tap; [contentDescription] names it for accessibility. */
class PanelAction(
    val onClick: () -> Unit,
    val contentDescription: String? = null,
)
