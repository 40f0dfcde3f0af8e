/*
 * Empty abstract subtype of ApplianceState2 with no members of its own.
 */
package app.setup2;

public abstract class ApplianceStateBaseD extends ApplianceState2 {
}
