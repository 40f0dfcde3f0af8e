package wifi.state;

/**
 * Base for listening events; no subclasses are defined here.
 */
public abstract class ListenEvent extends WifiEvent {
}
