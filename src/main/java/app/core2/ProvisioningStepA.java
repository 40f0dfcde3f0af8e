/*
 * Stateless care-store effect used through its shared INSTANCE.
 */
package app.core2;

import app.wellbeing.reducer.CareStoreEffect;

public final class ProvisioningStepA implements CareStoreEffect {
    public static final ProvisioningStepA INSTANCE = new ProvisioningStepA();
}
