package app.navigation5

import app.ui10.NavDestination

/**
 * Base of the destinations of the shortcut and favorite editors (the shortcut, program and
 * favorite selection screens, the saved confirmation); each gives the fixed name of its screen.
 */
abstract class AccountAlertState : NavDestination() {
    abstract override val screenName: String
}
