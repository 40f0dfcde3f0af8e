/*
 * Kinds of resource a device reports: runtime, cycles, water and energy, plus Unknown, each paired
 * with a lowercase type name. Serialization uses EnumNameSerializer, built once on first use and
 * handed out by ResourceKindCompanion.
 */
package app.resource;


import app.screens2.LazyFactory;

import app.ui10.TextHelpers;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import kotlin.enums.EnumEntries;

import kotlinx.serialization.Serializable;

@Serializable(with = EnumNameSerializer.class)
public enum ResourceKind {
        Runtime("runtime"),
        Cycles("cycles"),
        Water("water"),
        Energy("energy"),
        Unknown("");
    public static final ResourceKindCompanion Companion =
            new ResourceKindCompanion();

    /** The kinds under the upper-case names some callers give them. */
    public static final ResourceKind CYCLE = Cycles;
    /**
     * The aliases are the same instances as the constants, so ENERGY == Energy holds.
     */
    public static final ResourceKind ENERGY = Energy;
    public static final ResourceKind WATER = Water;


    /**
     * Built on the first getValue call; under PUBLICATION, concurrent first calls may each build
     * one, but only the first one stored is returned.
     */
    private static final Lazy
            cachedSerializer = LazyFactory.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            EnumNameSerializer::resourceKind
    );

    public static final Lazy cachedSerializer(){
        return cachedSerializer;

    }


    private final String typeName;

    /**
     * Lists the five kinds in declaration order, Runtime first and Unknown last.
     */
    private static final EnumEntries entries = TextHelpers.enumEntries(values());

    public static EnumEntries entries() {
        return entries;
    }

    public final String getTypeName() {
        return this.typeName;
    }


    ResourceKind(String typeName) {
        this.typeName = typeName;
    }
}
