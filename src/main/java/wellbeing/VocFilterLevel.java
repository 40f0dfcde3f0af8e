package wellbeing;

import enums.EntryList;
import app.api.Keys;
import app.api.TextKey;
import app.ui10.TextHelpers;

/**
 * Has the same constants and keys as VocFilterState.
 */
public enum VocFilterLevel
{
    NotSet(
            (TextKey) null
    ),
    Fresh(
            Keys.keyOf("VOCFilter_Fresh_Description_Body")
    );

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());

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
