/*
 * Holder whose serializer() method returns AJDiscoverResultSerializer.INSTANCE on every call.
 */
package app.provisioning.alljoyn;

import kotlinx.serialization.KSerializer;

public final class WifiScanResultSerializer {
    public final KSerializer serializer() {
        return AJDiscoverResultSerializer.INSTANCE;
    }
}
