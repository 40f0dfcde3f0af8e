/*
 * Empty abstract subtype of ApplianceState2, routed like all of them to SetupFlowCoroutine.
 */
package app.setup2;

public abstract class SetupAnswer extends ApplianceState2 {
}
