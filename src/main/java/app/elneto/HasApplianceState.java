package app.elneto;

/**
 * The appliance-state contract that app.appliance13.ApplianceCommands extends; nothing reads a member of it.
 */
public interface HasApplianceState {
}
