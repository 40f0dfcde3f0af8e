/*
 * Two distinct RequestMarker values, INSTANCE and ALTERNATE; with no equals, they never match.
 */
package app.invitation;

public final class RequestKindN implements RequestMarker {
   public static final RequestKindN INSTANCE = new RequestKindN();
   public static final RequestKindN ALTERNATE = new RequestKindN();
}
