/*
 * Single shared AccountAlertState value, exposed through INSTANCE and compared by identity.
 */
package app.serializer;

public final class SerializerMarker implements AccountAlertState {
   public static final SerializerMarker INSTANCE = new SerializerMarker();
}
