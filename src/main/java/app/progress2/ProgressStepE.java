/*
 * Stateless care-store effect built on BaseSingleton and used through its shared INSTANCE.
 */
package app.progress2;

import sn.BaseSingleton;

import app.wellbeing.reducer.CareStoreEffect;

public final class ProgressStepE extends BaseSingleton implements CareStoreEffect {
    public static final ProgressStepE INSTANCE = new ProgressStepE();
}
