/*
 * Stateless Event subtype, shared through its single INSTANCE.
 */
package app.appliance.location;

import app.events.Event;

public final class LocationEventI extends Event {

   public static final LocationEventI INSTANCE = new LocationEventI();

}
