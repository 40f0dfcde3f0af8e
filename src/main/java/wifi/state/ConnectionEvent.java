package wifi.state;

/**
 * Base for connection lifecycle events such as connect, retry and disconnect.
 */
public abstract class ConnectionEvent extends WifiEvent {
}
