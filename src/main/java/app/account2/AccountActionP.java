/*
 * Data-free account action; separate instances compare unequal, so pass INSTANCE.
 */
package app.account2;

public final class AccountActionP extends AccountAction {
    public static final AccountActionP INSTANCE = new AccountActionP();
}
