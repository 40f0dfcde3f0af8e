package app.provisioning.redux;

public final class ResponseSerializerHolder {
    /**
     * Always returns the shared ClosedProvisioningSerializer.
     */
    public final rC.a_2 serializer() {
        return ClosedProvisioningSerializer.INSTANCE;
    }
}
