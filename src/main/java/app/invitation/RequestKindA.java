/*
 * Single shared RequestBase event; with no equals override, matches are by identity.
 */
package app.invitation;

public final class RequestKindA extends RequestBase {
   public static final RequestKindA INSTANCE = new RequestKindA();
}
