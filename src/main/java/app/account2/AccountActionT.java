/*
 * Data-free account action; compared by identity, so use INSTANCE only.
 */
package app.account2;

public final class AccountActionT extends AccountAction {
    public static final AccountActionT INSTANCE = new AccountActionT();
}
