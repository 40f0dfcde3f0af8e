/*
 * There is one shared instance, and with no equals override, comparisons go by identity.
 */
package app.fridge.control;

public final class FilterResettingIdle extends FilterResettingState {
   public static final FilterResettingIdle INSTANCE = new FilterResettingIdle();
}
