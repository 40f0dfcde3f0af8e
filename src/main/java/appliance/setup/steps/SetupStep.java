/*
 * Empty abstract base whose subclasses become Actions by inheritance alone.
 */
package appliance.setup.steps;

import app.wellbeing.reducer.Action;

public abstract class SetupStep implements Action {
}
