package appliance.oven;

/**
 * Marker interface.
 */
public interface ApplianceMarker {
}
