/*
 * Empty State implementation with no fields or methods of its own.
 */
package app.flow9;

import app.wellbeing.reducer.State;

public final class NoOpFlowHandler implements State {
}
