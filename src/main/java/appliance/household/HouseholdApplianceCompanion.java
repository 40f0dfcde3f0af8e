/*
 * Hands out HouseholdApplianceSerializer.INSTANCE whenever a serializer is requested.
 */
package appliance.household;

import kotlinx.serialization.KSerializer;

public final class HouseholdApplianceCompanion {
    public final KSerializer serializer() {
        return HouseholdApplianceSerializer.INSTANCE;
    }
}
