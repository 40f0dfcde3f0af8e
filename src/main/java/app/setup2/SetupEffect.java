/*
 * Empty abstract subtype of SetupEvent, and so also of ApplianceState2.
 */
package app.setup2;

public abstract class SetupEffect extends SetupEvent {
}
