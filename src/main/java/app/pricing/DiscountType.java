package app.pricing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import hood.entity.LazySerializerProvider;

import app.screens2.LazyFactory;

/**
 * Declaration order fixes the ordinals used by DiscountTypeMappings.
 */
@rC.g
public enum DiscountType {
    None,
    Fixed,
    Percentage;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final DiscountTypeCompanion Companion = new DiscountTypeCompanion();
    /**
     * Created on first use in PUBLICATION mode: concurrent first calls may each build a value, but
     * only one is kept.
     */
    private static final pA.h_2 $cachedSerializer$delegate = LazyFactory.create(pA.j.PUBLICATION, new LazySerializerProvider(9));

    public static final pA.h_2 getCachedSerializerDelegate() {
        return $cachedSerializer$delegate;
    }

    DiscountType() {
    }
}
