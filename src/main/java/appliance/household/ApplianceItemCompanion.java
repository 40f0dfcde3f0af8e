/*
 * Hands out HouseholdUserResponseSerializer.INSTANCE whenever a serializer is requested.
 */
package appliance.household;

import kotlinx.serialization.KSerializer;

public final class ApplianceItemCompanion {
    public final KSerializer serializer() {
        return HouseholdUserResponseSerializer.INSTANCE;
    }
}
