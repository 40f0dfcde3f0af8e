/*
 * Data-free account action; equals is not overridden, so use INSTANCE.
 */
package app.account2;

public final class AccountActionW extends AccountAction {
    public static final AccountActionW INSTANCE = new AccountActionW();
}
