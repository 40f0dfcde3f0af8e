/*
 * Single shared RequestBase event; with no equals override, matches are by identity.
 */
package app.invitation;

public final class RequestKindS extends RequestBase {
   public static final RequestKindS INSTANCE = new RequestKindS();
}
