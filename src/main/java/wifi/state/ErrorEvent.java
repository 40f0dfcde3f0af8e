package wifi.state;

/**
 * Base for error events; no subclasses are defined here.
 */
public abstract class ErrorEvent extends WifiEvent {
}
