/*
 * Returns the shared IsSubscriptionSerializer instance from its serializer() accessor.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class IsSubscriptionCompanion {
    public final KSerializer serializer() { return IsSubscriptionSerializer.INSTANCE; }
}
