/*
 * Returns the shared PromotionEntitySerializer from the product-details entity package as a
 * kotlinx.serialization KSerializer.
 */
package feed3;

import kotlinx.serialization.KSerializer;
import app.productdetails.entity.PromotionEntitySerializer;

public final class FeedPromoSerializerHolder {
    public final KSerializer serializer() {
        return PromotionEntitySerializer.INSTANCE;
    }
}
