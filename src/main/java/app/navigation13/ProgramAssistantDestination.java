/*
 * Abstract NavDestination base that puts the program assistant destinations under one type.
 */
package app.navigation13;

import app.ui10.NavDestination;

public abstract class ProgramAssistantDestination extends NavDestination {
}
