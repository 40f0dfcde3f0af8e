package topbar

/** The top bar's up action: [onNavigateUp] on a tap. */
class NavigateUpAction(val onNavigateUp: () -> Unit)
