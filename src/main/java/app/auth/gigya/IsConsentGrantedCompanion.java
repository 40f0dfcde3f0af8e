/*
 * Returns the shared IsConsentGrantedSerializer instance from its serializer() accessor.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class IsConsentGrantedCompanion {
    public final KSerializer serializer() { return IsConsentGrantedSerializer.INSTANCE; }
}
