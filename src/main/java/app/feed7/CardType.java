package app.feed7;

import kotlin.enums.EnumEntries;

/**
 * Card kinds, each paired with the string title it carries.
 */
public enum CardType {
    HEADLINE("headline"),
    BODY("body"),
    ILLUSTRATION("illustration"),
    ANIMATION("animation"),
    NOTE("note"),
    HEADER("header"),
    APPLIANCE_HEADER("applianceHeader"),
    BUTTON("button"),
    LIST_STATIC("listStatic"),
    LIST_WITH_LINK("listWithLink"),
    BAR_GRAPH("barGraph");

    public static final CardTypeCompanion Companion = new CardTypeCompanion();
    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    CardType(String str) {
        this.title = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final String title;

    public final String getTitle() {
        return this.title;
    }
}
