/*
 * Hands out UserInfoDtoResponseSerializer.INSTANCE whenever a serializer is requested.
 */
package appliance.household;

import kotlinx.serialization.KSerializer;

public final class ProfileCompanion {
    public final KSerializer serializer() {
        return UserInfoDtoResponseSerializer.INSTANCE;
    }
}
