/*
 * Returns the shared AddressEntitySerializer instance as a kotlinx.serialization KSerializer.
 */
package feed3;

import kotlinx.serialization.KSerializer;

public final class FeedCardSerializerHolder {
    public final KSerializer serializer() {
        return AddressEntitySerializer.instance;
    }
}
