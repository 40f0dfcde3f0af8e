/*
 * Hands out HouseholdJoinRequestResponseSerializer.INSTANCE whenever a serializer is requested
 * from it.
 */
package appliance.household;

import kotlinx.serialization.KSerializer;

public final class ApplianceListCompanion {
    public final KSerializer serializer() {
        return HouseholdJoinRequestResponseSerializer.INSTANCE;
    }
}
