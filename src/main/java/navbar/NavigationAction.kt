package navbar

/** A top bar's navigation action: a close cross when [isClose], else a back arrow; a tap runs [onClick]. */
class NavigationAction(val isClose: Boolean, val onClick: () -> Any?)
