/*
 * There is one shared instance, and with no equals override, comparisons go by identity.
 */
package app.fridge.control;

public final class FilterResettingComplete extends FilterResettingState {
   public static final FilterResettingComplete INSTANCE = new FilterResettingComplete();
}
