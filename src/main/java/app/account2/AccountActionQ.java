/*
 * Stateless account action; equals is not overridden, so share INSTANCE.
 */
package app.account2;

public final class AccountActionQ extends AccountAction {
    public static final AccountActionQ INSTANCE = new AccountActionQ();
}
