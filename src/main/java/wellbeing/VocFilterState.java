/*
 * VOC filter states with the same constants and keys as VocFilterLevel; NotSet gives a null
 * description from getDescription.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;

public enum VocFilterState
{
    NotSet(null),
    Fresh(Keys.keyOf("VOCFilter_Fresh_Description_Body"));

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final TextKey description;

    VocFilterState(TextKey description)
    {
        this.description = description;
    }

    public final TextKey getDescription()
    {
        return this.description;
    }
}
