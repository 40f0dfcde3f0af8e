/*
 * There is one shared instance, and with no equals override, comparisons go by identity.
 */
package app.fridge.control;

public final class ClearAction extends ApplianceSimpleAction {
   public static final ClearAction INSTANCE = new ClearAction();
}
