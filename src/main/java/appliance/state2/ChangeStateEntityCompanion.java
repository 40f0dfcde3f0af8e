/*
 * Hands out ChangeStateEntitySerializer.INSTANCE whenever a serializer is requested.
 */
package appliance.state2;

import kotlinx.serialization.KSerializer;

public final class ChangeStateEntityCompanion {
    public final KSerializer serializer() {
        return ChangeStateEntitySerializer.INSTANCE;
    }
}
