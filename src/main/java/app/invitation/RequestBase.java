/*
 * Abstract Event subtype extended by RequestKindA, RequestKindR, RequestKindS and
 * SendJoinRequestResponse.
 */
package app.invitation;

import app.events.Event;

public abstract class RequestBase extends Event {
}
