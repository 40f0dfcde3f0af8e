/*
 * Service event with no data, exposed as one shared INSTANCE.
 */
package app.provisioning3;

public final class SetServiceUnavailableNone extends ServiceEvent {
   public static final SetServiceUnavailableNone INSTANCE = new SetServiceUnavailableNone();
}
