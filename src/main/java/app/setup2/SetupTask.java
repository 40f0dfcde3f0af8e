/*
 * Empty abstract subtype of ApplianceState2, the parent of TryToRegisterAppliance.
 */
package app.setup2;

public abstract class SetupTask extends ApplianceState2 {
}
