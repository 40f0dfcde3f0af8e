/*
 * Returns the shared EmailSubscriptionSerializer instance from its serializer() accessor.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class EmailSubscriptionCompanion {
    public final KSerializer serializer() { return EmailSubscriptionSerializer.INSTANCE; }
}
