/*
 * Stateless Event subtype, shared through its single INSTANCE.
 */
package app.appliance.location;

import app.events.Event;

public final class LocationEventD extends Event {

   public static final LocationEventD INSTANCE = new LocationEventD();

}
