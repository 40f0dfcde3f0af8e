/*
 * Gives out the shared ClosedProvisionsSerializer instance on every serializer() call.
 */
package app.provisioning.redux;

public final class ItemSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return ClosedProvisionsSerializer.INSTANCE;
    }
}
