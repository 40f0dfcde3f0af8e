/*
 * Empty abstract base whose subclasses can be passed anywhere an Action2 is expected.
 */
package app.appliance34;

import app.wellbeing.reducer.Action2;

public abstract class EventBase implements Action2 {
}
