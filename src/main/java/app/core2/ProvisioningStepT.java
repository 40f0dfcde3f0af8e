/*
 * Stateless care-store effect used through its shared INSTANCE.
 */
package app.core2;

import app.wellbeing.reducer.CareStoreEffect;

public final class ProvisioningStepT implements CareStoreEffect {
    public static final ProvisioningStepT INSTANCE = new ProvisioningStepT();
}
