package app.household.model;

import core.codec.Converter;

/**
 * Exposes the Converter returned by HouseholdDomainPreferencesSerializer.INSTANCE.
 */
public final class UserCompanion {

    public final Converter serializer() {
        return HouseholdDomainPreferencesSerializer.INSTANCE;
    }
}
