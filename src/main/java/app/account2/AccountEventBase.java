/*
 * Abstract root for account events such as LoadAccountPreferences and AccountEvent.
 */
package app.account2;

import app.wellbeing.reducer.Action2;

public abstract class AccountEventBase implements Action2 {
}
