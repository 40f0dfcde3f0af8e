/*
 * Stateless store effect; compared by identity, so use the shared INSTANCE.
 */
package app.account2;

import app.wellbeing.reducer.CareStoreEffect;

public final class AccountEffectL implements CareStoreEffect {
    public static final AccountEffectL INSTANCE = new AccountEffectL();
}
