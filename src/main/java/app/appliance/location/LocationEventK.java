/*
 * Stateless Event subtype, shared through its single INSTANCE.
 */
package app.appliance.location;

import app.events.Event;

public final class LocationEventK extends Event {

   public static final LocationEventK INSTANCE = new LocationEventK();

}
