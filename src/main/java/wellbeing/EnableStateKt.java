/*
 * Turns a boolean into Enabled or Disabled; Readonly never results from it.
 */
package wellbeing;

public final class EnableStateKt {
    public static EnableState toEnableState(boolean z) {
        return z ? EnableState.Enabled : EnableState.Disabled;
    }
}
