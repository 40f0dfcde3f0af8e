/*
 * Empty abstract subtype of ApplianceState2 shared by the setup outcome classes.
 */
package app.setup2;

public abstract class SetupOutcome extends ApplianceState2 {
}
