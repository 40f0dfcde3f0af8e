/*
 * Data-free store effect; separate instances compare unequal, so pass INSTANCE.
 */
package app.account2;

import app.wellbeing.reducer.CareStoreEffect;

public final class AccountEffectM implements CareStoreEffect {
    public static final AccountEffectM INSTANCE = new AccountEffectM();
}
