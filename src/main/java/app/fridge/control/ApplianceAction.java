/*
 * Common Action2 base for the fridge control actions, both those that carry data and the
 * singletons.
 */
package app.fridge.control;

import app.wellbeing.reducer.Action2;

public abstract class ApplianceAction implements Action2 {
}
