package app.provisioning.redux;

/**
 * Returns the single ClosedProvisioningSerializer instance whenever serializer() is called.
 */
public final class ResponseSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return ClosedProvisioningSerializer.INSTANCE;
    }
}
