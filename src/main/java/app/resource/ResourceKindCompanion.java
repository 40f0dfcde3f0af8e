/*
 * Returns the ResourceKind serializer, forcing the shared Lazy to build it on the first call.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class ResourceKindCompanion {

    public final KSerializer serializer() {
        KSerializer result = (KSerializer) ResourceKind.cachedSerializer().getValue();
        return result;
    }
}
