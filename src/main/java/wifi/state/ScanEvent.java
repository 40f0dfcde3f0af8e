package wifi.state;

/**
 * Base for wifi scan events such as start and throttling.
 */
public abstract class ScanEvent extends WifiEvent {
}
