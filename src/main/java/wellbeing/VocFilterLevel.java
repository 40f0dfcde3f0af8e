/*
 * VOC filter levels with their description text keys. Fresh has a key while NotSet holds null, so
 * getDescription can return null and callers must check before resolving any text.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;

public enum VocFilterLevel
{
    NotSet(
            (TextKey) null
    ),
    Fresh(
            Keys.keyOf("VOCFilter_Fresh_Description_Body")
    );

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final TextKey description;

    VocFilterLevel(TextKey description)
    {
        this.description = description;
    }

    public final TextKey getDescription()
    {
        return this.description;
    }
}
