package topbar

/** The standard top bar of a screen: its title inline, small. */
object StandardTopBar : TopBarConfig()
