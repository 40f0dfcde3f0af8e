package app.pricing;

/**
 * Gives access to the DiscountType serializer.
 */
public final class DiscountTypeCompanion {
    public final rC.a_2 serializer() {
        // Returns the lazily built, cached serializer.
        return (rC.a_2) DiscountType.getCachedSerializerDelegate().getValue();
    }
}
