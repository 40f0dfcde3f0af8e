/*
 * Empty abstract subtype of ApplianceState2, the parent of SetupCommand.
 */
package app.setup2;

public abstract class SetupRequest extends ApplianceState2 {
}
