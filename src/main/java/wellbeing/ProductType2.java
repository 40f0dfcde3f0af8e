/*
 * Lists dehumidifier product types by text code, with NotSet holding null, and tells which ones
 * belong to the DA50 family.
 */
package wellbeing;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductType2 {
    NotSet(null),
    DA50PTWITHPUMP("DA50PTWITHPUMP"),
    DA50PTWITHOUTPUMP("DA50PTWITHOUTPUMP"),
    DOL22PT("DOL22PT"),
    DOL35PT("DOL35PT"),
    DOL50PT("DOL50PT");
    
    private final String stringValue;
    private static final EnumEntries<ProductType2> entries = EnumEntriesKt.enumEntries(values());
    public static final StatusParser Companion = StatusParser.INSTANCE;
    
    private ProductType2(String stringValue) {
        this.stringValue = stringValue;
    }
    
    /**
     * Static form of the getter; a null argument throws NullPointerException.
     */
    public static final String getStringValue(ProductType2 productType) {
        return productType.stringValue;
    }
    
    /** The text form of this constant; null for NotSet. */
    public final String getStringValue() {
        return this.stringValue;
    }

    /**
     * True only for the two DA50 variants, with or without pump; the DOL types and NotSet give
     * false. A fresh list is built on each call.
     */
    public final boolean isDa50Model() {
        return CollectionsKt.listOf(new ProductType2[]{ProductType2.DA50PTWITHPUMP, ProductType2.DA50PTWITHOUTPUMP}).contains(this);
    }

    public static EnumEntries<ProductType2> getEntries() {
        return entries;
    }

}
