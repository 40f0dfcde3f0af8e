/*
 * Lists the product specification rows, each tied to the text key of its label. Each key is built
 * once through Keys.keyOf when the enum initializes, and getStringKey hands it back.
 */
package app.pricing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import app.api.Keys;

import app.api.TextKey;

public enum ProductSpecLabel {
    CompatibleWith(Keys.keyOf("CompatibleWith_Label")),
    Category(Keys.keyOf("Category_name")),
    ProductNumber(Keys.keyOf("ProductNumber_Label")),
    Ean(Keys.keyOf("EANcode_Label")),
    Length(Keys.keyOf("Length_Label")),
    Width(Keys.keyOf("Width_Label")),
    Height(Keys.keyOf("Height_Label")),
    Depth(Keys.keyOf("Specifications_Label")),
    Weight(Keys.keyOf("Weight_Label")),
    Color(Keys.keyOf("Color_Label"));

    /**
     * $ENTRIES keeps the declared order, with CompatibleWith first and Color last.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant in the constructor and never reassigned.
     */
    private final TextKey stringKey;

    ProductSpecLabel(TextKey textKey) {
        this.stringKey = textKey;
    }

    public final TextKey getStringKey() {
        return this.stringKey;
    }
}
