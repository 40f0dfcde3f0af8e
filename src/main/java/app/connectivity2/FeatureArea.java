/*
 * Lists eight feature areas. $ENTRIES wraps values() through Kotlin's enumEntries, in declaration
 * order from General to CDI.
 */
package app.connectivity2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FeatureArea {
    General,
    Provisioning,
    Wellbeing,
    Care,
    Taste,
    ConsumerAccount,
    FederationApi,
    CDI;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    FeatureArea() {
    }
}
