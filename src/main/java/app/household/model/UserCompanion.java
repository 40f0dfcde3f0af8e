/*
 * Returns the shared HouseholdDomainPreferencesSerializer instance as this companion's kotlinx
 * serializer.
 */
package app.household.model;

import kotlinx.serialization.KSerializer;

public final class UserCompanion {

    public final KSerializer serializer() {
        return HouseholdDomainPreferencesSerializer.INSTANCE;
    }
}
