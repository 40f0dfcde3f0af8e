/*
 * Single shared RequestBase event; with no equals override, matches are by identity.
 */
package app.invitation;

public final class RequestKindR extends RequestBase {
   public static final RequestKindR INSTANCE = new RequestKindR();
}
