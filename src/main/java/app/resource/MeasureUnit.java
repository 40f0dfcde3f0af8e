/*
 * Units a resource value can be measured in, each paired with a lowercase name. Serialization goes
 * through EnumNameSerializer, whose instance is built on first use and handed out by
 * MeasureUnitCompanion.
 */
package app.resource;


import app.screens2.LazyFactory;

import app.ui10.TextHelpers;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlin.enums.EnumEntries;

import kotlinx.serialization.Serializable;

@Serializable(with = EnumNameSerializer.class)
public enum MeasureUnit {
        Minutes("minutes"),
        Number("number"),
        Liters("liters"),
        Kwh("kwh"),
        Unknown("");

        /**
         * Under PUBLICATION, threads racing on the first getValue may each build a serializer, but
         * all of them then see the first one stored.
         */
        private static final Lazy
                cachedSerializer = LazyFactory.lazy(
                        LazyThreadSafetyMode.PUBLICATION,
                        EnumNameSerializer::measureUnit
                );

        public static final Lazy cachedSerializer(){
                return cachedSerializer;

        }

    /**
     * Holds the five constants in declaration order, Minutes first and Unknown last.
     */
    private static final EnumEntries entries = TextHelpers.enumEntries(values());

    public static EnumEntries entries() {
        return entries;
    }


    public static final MeasureUnitCompanion Companion =
            new MeasureUnitCompanion();
    private final String unitName;

    public final String getUnitName() { return unitName; }

    private MeasureUnit(String unitName) {
        this.unitName = unitName;
    }

}
