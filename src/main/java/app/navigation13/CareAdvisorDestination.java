/*
 * Abstract NavDestination base that puts the care advisor destinations under one type.
 */
package app.navigation13;

import app.ui10.NavDestination;

public abstract class CareAdvisorDestination extends NavDestination {
}
