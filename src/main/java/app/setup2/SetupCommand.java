/*
 * Empty abstract subtype of SetupRequest, and so also of ApplianceState2.
 */
package app.setup2;

public abstract class SetupCommand extends SetupRequest {
}
