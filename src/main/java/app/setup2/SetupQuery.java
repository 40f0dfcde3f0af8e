/*
 * Empty abstract subtype of ApplianceState2, the parent of the network re-check query.
 */
package app.setup2;

public abstract class SetupQuery extends ApplianceState2 {
}
