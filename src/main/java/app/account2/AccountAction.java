/*
 * Abstract root for account actions; the singleton actions O, P, Q, T, U and W extend it.
 */
package app.account2;

import app.wellbeing.reducer.Action2;

public abstract class AccountAction implements Action2 {
}
