/*
 * Abstract base that makes appliance commands reducer actions; it adds no members.
 */
package app.appliance32;

import app.wellbeing.reducer.Action;

public abstract class ApplianceCommand implements Action {
}
