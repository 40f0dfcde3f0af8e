/*
 * A serializable enum of three discount kinds: None, Fixed and Percentage. Its serializer is
 * created lazily on the first request through DiscountTypeCompanion and is then cached in
 * $cachedSerializer$delegate.
 */
package app.pricing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import hood.entity.LazySerializerProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum DiscountType {
    None,
    Fixed,
    Percentage;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final DiscountTypeCompanion Companion = new DiscountTypeCompanion();
    /**
     * In PUBLICATION mode, concurrent first calls may each run the provider, but only one result
     * is kept and all callers see that one.
     */
    private static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazySerializerProvider(9));

    public static final Lazy getCachedSerializerDelegate() {
        return $cachedSerializer$delegate;
    }

    DiscountType() {
    }
}
