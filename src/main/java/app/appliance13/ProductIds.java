/*
 * Holds two fixed id-string lists built once when the class initializes: modelIds with eight
 * entries and supportedIds with two, both re-exported by ApplianceDetails.
 */
package app.appliance13;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductIds {
    public static final ProductIds INSTANCE = new ProductIds();
    public static final List<String> modelIds = CollectionsKt.listOf(new String[]{"916098638", "916098069", "916098661", "916098758", "916098759", "916098848", "916098934", "916099146"});
    public static final List<String> supportedIds = CollectionsKt.listOf(new String[]{"999007249", "999007277"});
}
