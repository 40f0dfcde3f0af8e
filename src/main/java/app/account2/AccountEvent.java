/*
 * Abstract account event type that adds nothing to AccountEventBase.
 */
package app.account2;

public abstract class AccountEvent extends AccountEventBase {
}
