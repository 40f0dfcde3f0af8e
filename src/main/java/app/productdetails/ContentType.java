/*
 * Lists five kinds of product detail content. ContentTypeMap numbers them in a different order
 * from this declaration.
 */
package app.productdetails;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ContentType {
    Repair,
    SafetyWarning,
    AssemblyInstructions,
    ProductDetails,
    DocumentDownload;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
