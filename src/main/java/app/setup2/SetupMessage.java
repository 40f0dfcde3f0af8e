/*
 * Empty abstract subtype of ApplianceState2, the parent of CheckPermissions and PermissionsState.
 */
package app.setup2;

public abstract class SetupMessage extends ApplianceState2 {
}
