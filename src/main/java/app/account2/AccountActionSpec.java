/*
 * Empty interface marking a type as an account action specification.
 */
package app.account2;

import app.wellbeing.reducer.Action2;

public interface AccountActionSpec extends Action2 {
}
