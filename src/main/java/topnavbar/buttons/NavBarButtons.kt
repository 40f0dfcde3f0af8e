package topnavbar.buttons

/** The back button of a top navigation bar: a close (x) button when [isClose]; [onClick] runs on a tap. */
class NavBarBackButton(val isClose: Boolean, val onClick: () -> Unit, val contentDescription: String?)

/** The action (meatball menu) button of a top navigation bar, tappable when [enabled]. */
class NavBarActionButton(val enabled: Boolean, val onClick: () -> Unit, val contentDescription: String?)
