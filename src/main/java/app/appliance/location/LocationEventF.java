/*
 * Stateless Event subtype, shared through its single INSTANCE.
 */
package app.appliance.location;

import app.events.Event;

public final class LocationEventF extends Event {

   public static final LocationEventF INSTANCE = new LocationEventF();

}
