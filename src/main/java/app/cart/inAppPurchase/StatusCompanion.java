/*
 * Returns the shared ProductToAddEntitySerializer as this companion's KSerializer.
 */
package app.cart.inAppPurchase;

import kotlinx.serialization.KSerializer;

public final class StatusCompanion {
    public final KSerializer serializer() {
        return ProductToAddEntitySerializer.INSTANCE;
    }
}
