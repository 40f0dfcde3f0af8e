/*
 * Returns the shared AddProductToCartRequestEntitySerializer as this companion's KSerializer.
 */
package app.cart.inAppPurchase;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    public final KSerializer serializer() {
        return AddProductToCartRequestEntitySerializer.INSTANCE;
    }
}
