/*
 * Empty abstract subtype of ApplianceState2, the parent of SetupEffect and event states.
 */
package app.setup2;

public abstract class SetupEvent extends ApplianceState2 {
}
