package app.panel

/**
 * How a panel's top bar leads back: a back arrow (a close cross when [isClose]) that runs
 * [onClick], labelled [contentDescription].
 */
class PanelNavigation(val isClose: Boolean, val onClick: () -> Unit, val contentDescription: String?)

/** The navigation of a panel's top bar: a back arrow (a close cross when [isClose]) running [onClick]. */
fun computePanelPadding(isClose: Boolean, onClick: () -> Unit, contentDescription: String?): PanelNavigation =
    PanelNavigation(isClose, onClick, contentDescription)
