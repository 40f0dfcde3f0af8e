package app.navigation13;

import app.ui10.NavDestination;

/**
 * Groups the pelrovo destinations under one type.
 */
public abstract class PelrovoDestination extends NavDestination {
}
