/*
 * There is one shared instance, and with no equals override, comparisons go by identity.
 */
package app.fridge.control;

public final class ResumeAction extends ApplianceSimpleAction {
   public static final ResumeAction INSTANCE = new ResumeAction();
}
