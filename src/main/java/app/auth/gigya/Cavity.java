package app.auth.gigya;

import kotlinx.serialization.KSerializer;

/**
 * The companion of {@link ConfigGroup} (its {@code Companion} field): gives the serializer of the
 * account's subscriptions.
 */
public final class Cavity {
    public final KSerializer serializer() {
        return SubscriptionsSerializer.INSTANCE;
    }
}
