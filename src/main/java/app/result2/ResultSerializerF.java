/*
 * Its serializer() method returns the single ProvisioningLogStateSerializer.INSTANCE.
 */
package app.result2;

import kotlinx.serialization.KSerializer;

public final class ResultSerializerF {
    public final KSerializer serializer() {
        return ProvisioningLogStateSerializer.INSTANCE;
    }
}
