/*
 * Returns DiscountType's serializer, creating it on the first call through the lazy delegate.
 */
package app.pricing;

public final class DiscountTypeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) DiscountType.getCachedSerializerDelegate().getValue();
    }
}
