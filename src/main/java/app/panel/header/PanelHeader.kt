package app.panel.header

/** A panel's header: its back button runs [navBack]; [title] stands beside it. */
class PanelHeader(val title: String? = null, val navBack: () -> Unit)

/** A panel's trailing action: the close button (when [isClose]) or else none drawn; a tap runs [onClick]. */
class PanelAction(val isClose: Boolean, val onClick: () -> Unit)
