/*
 * Single shared Event that extends Event directly rather than RequestBase.
 */
package app.invitation;

import app.events.Event;

public final class RequestKindG extends Event {
   public static final RequestKindG INSTANCE = new RequestKindG();
}
