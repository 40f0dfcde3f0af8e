/*
 * Data-free account action; use the shared INSTANCE, since equality is by identity.
 */
package app.account2;

public final class AccountActionO extends AccountAction {
    public static final AccountActionO INSTANCE = new AccountActionO();
}
