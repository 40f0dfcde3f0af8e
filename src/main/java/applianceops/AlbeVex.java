package applianceops;

/**
 * An appliance contract that app.appliance13.ApplianceCommands and ApplianceDetails extend; nothing reads a member of it.
 */
public interface AlbeVex {
}
