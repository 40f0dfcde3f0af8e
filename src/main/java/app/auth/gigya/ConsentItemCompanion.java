/*
 * Returns the shared ConsentItemSerializer instance from its serializer() accessor.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class ConsentItemCompanion {
    public final KSerializer serializer() { return ConsentItemSerializer.INSTANCE; }
}
