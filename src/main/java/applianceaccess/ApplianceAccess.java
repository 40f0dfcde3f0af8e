package applianceaccess;

/**
 * The appliance-access contract that app.appliance13.ApplianceCommands extends; nothing reads a member of it.
 */
public interface ApplianceAccess {
}
