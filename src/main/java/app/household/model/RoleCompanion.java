/*
 * Returns the shared HouseholdInviterDomainSerializer instance as this companion's kotlinx
 * serializer.
 */
package app.household.model;

import kotlinx.serialization.KSerializer;

public final class RoleCompanion {

    public final KSerializer serializer() {
        return HouseholdInviterDomainSerializer.INSTANCE;
    }
}
