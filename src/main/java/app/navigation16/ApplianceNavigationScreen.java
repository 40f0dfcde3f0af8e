/*
 * An abstract navigation destination with no members of its own, extended by the shortcut
 * destination type.
 */
package app.navigation16;

import app.ui10.NavDestination;

public abstract class ApplianceNavigationScreen extends NavDestination {
}
