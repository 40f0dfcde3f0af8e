package wifi.state;

/**
 * Base for appliance events; no subclasses are defined here.
 */
public abstract class ApplianceEvent extends WifiEvent {
}
