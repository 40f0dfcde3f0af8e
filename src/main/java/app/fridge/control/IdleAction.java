/*
 * There is one shared instance, and with no equals override, comparisons go by identity.
 */
package app.fridge.control;

public final class IdleAction extends ApplianceSimpleAction {
   public static final IdleAction INSTANCE = new IdleAction();
}
