/*
 * Stateless Event subtype, shared through its single INSTANCE.
 */
package app.notification;

import app.events.Event;

public final class NotificationEvent extends Event {

   public static final NotificationEvent INSTANCE = new NotificationEvent();

}
