package app.model4;

public final class ApplianceSerializerHolder {
    /**
     * Always returns the shared PersistentProvisioningAppliancesSerializer.
     */
    public final rC.a_2 serializer() {
        return PersistentProvisioningAppliancesSerializer.INSTANCE;
    }
}
