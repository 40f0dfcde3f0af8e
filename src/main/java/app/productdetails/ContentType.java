package app.productdetails;

import app.ui10.TextHelpers;

import wA.EnumEntries;

/**
 * Declaration order sets the ordinals. ContentTypeMap indexes by ordinal, so reordering is safe
 * only through that map.
 */
public enum ContentType {
    Repair,
    SafetyWarning,
    AssemblyInstructions,
    ProductDetails,
    DocumentDownload;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
