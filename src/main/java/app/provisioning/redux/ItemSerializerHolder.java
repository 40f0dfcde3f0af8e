package app.provisioning.redux;

public final class ItemSerializerHolder {
    /**
     * Always returns the shared ClosedProvisionsSerializer.
     */
    public final rC.a_2 serializer() {
        return ClosedProvisionsSerializer.INSTANCE;
    }
}
