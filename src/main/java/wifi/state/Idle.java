package wifi.state;

/**
 * Singleton with no logs or tag; compare against INSTANCE.
 */
public final class Idle extends ConnectionEvent {
    public static final Idle INSTANCE = new Idle();
}
