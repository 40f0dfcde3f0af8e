/*
 * Empty marker interface that tags a type as an account action.
 */
package app.account2;

import app.wellbeing.reducer.Action2;

public interface AccountActionMarker extends Action2 {
}
