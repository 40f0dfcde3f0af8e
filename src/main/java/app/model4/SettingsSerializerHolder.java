package app.model4;

public final class SettingsSerializerHolder {
    /**
     * Always returns the shared HiddenApplianceSerializer.
     */
    public final rC.a_2 serializer() {
        return HiddenApplianceSerializer.INSTANCE;
    }
}
