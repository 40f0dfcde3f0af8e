/*
 * Stateless Event subtype, shared through its single INSTANCE.
 */
package app.appliance.location;

import app.events.Event;

public final class LocationEventE extends Event {

   public static final LocationEventE INSTANCE = new LocationEventE();

}
