/*
 * Narrower ApplianceAction base shared by the cached drink values action and the singleton
 * actions.
 */
package app.fridge.control;

public abstract class ApplianceSimpleAction extends ApplianceAction {
}
