package appliance.oven;

import kotlin.enums.EnumEntriesKt;
import app.api.Keys;
import app.api.TextKey;


import kotlin.enums.EnumEntries;

/**
 * Enumerates statements shown in a feedback form.
 *
 * @property stringKey The corresponding key for a string resource.
 */
public enum FormStatement {
    /**
     * Each constant carries a text key for the shown statement, not the statement text itself.
     */
    EASYFOLLOW(Keys.keyOf("Form_Statement_EasyToFollow")),
    CONFIDENT(Keys.keyOf("Form_Statement_Confidence"));

    /**
     * Entries follow declaration order: EASYFOLLOW first, then CONFIDENT.
     */
    private static final EnumEntries<FormStatement> entries = EnumEntriesKt.enumEntries(values());
    private final TextKey stringKey;

    FormStatement(TextKey textKey) {
        this.stringKey = textKey;
    }

    public final TextKey getStringKey() {
        return this.stringKey;
    }
}
