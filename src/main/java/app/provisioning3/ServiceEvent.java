/*
 * Abstract base for service events, each usable as a reducer Action.
 */
package app.provisioning3;

import app.wellbeing.reducer.Action;

public abstract class ServiceEvent implements Action {
}
