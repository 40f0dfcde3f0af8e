package toolbar

import appbar.NavigationIcon
import appbar.TopBarAction

/** No navigation icon in the top bar. */
object NoNavigationIcon : NavigationIcon

/** A back arrow in the top bar that runs [onClick]. */
class BackNavigationIcon(val onClick: () -> Unit) : NavigationIcon

/** An icon button at the end of the top bar that runs [onClick]. */
class IconAction(val onClick: () -> Unit) : TopBarAction

/** No action at the end of the top bar. */
object NoAction : TopBarAction
