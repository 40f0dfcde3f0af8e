/*
 * Stateless account action; separate instances are never equal, so share INSTANCE.
 */
package app.account2;

public final class AccountActionU extends AccountAction {
    public static final AccountActionU INSTANCE = new AccountActionU();
}
