/*
 * There is one shared instance, and with no equals override, comparisons go by identity.
 */
package app.fridge.control;

public final class ResetAction extends ApplianceSimpleAction {
   public static final ResetAction INSTANCE = new ResetAction();
}
