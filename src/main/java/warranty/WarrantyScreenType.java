/*
 * An enum of three warranty screen kinds, with its entry list built once from values().
 */
package warranty;

import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

public enum WarrantyScreenType {
    WarrantiesList,
    ProductInformation,
    Unknown;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    WarrantyScreenType() {
    }
}
