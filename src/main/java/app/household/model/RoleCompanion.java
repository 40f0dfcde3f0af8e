package app.household.model;

import core.codec.Converter;

/**
 * Exposes the Converter returned by HouseholdInviterDomainSerializer.INSTANCE.
 */
public final class RoleCompanion {

    public final Converter serializer() {
        return HouseholdInviterDomainSerializer.INSTANCE;
    }
}
