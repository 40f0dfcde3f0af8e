/*
 * Enumerates drain modes, each with the string that toString returns and three text keys for a
 * title, a headline and a body. NotSet has no string and only a title key, so its toString is
 * empty and its other two key getters return null.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;

public enum DrainMode
{
    Dry(
            "Dry",
            Keys.keyOf("AttachHose_Title"),
            Keys.keyOf("AttachHose_Title"),
            Keys.keyOf("Drain_Body")
    ),

    Drain(
            "DrainTheBucket",
            Keys.keyOf("Feed_Dehum_DrainBucket_Header"),
            Keys.keyOf("Feed_Dehum_DrainBucket_Header"),
            Keys.keyOf("DrainBucket_Body")
    ),

    Continuous(
            "Continuous",
            Keys.keyOf("AttachHose_Title"),
            Keys.keyOf("AttachHose_Title"),
            Keys.keyOf("Drain_Body")
    ),

    /**
     * A null stringValue here makes toString return the empty string rather than "null".
     */
    NotSet(
            null,
            Keys.keyOf("General_Dash"),
            null,
            null
    );

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final DrainModeCompanion Companion = new DrainModeCompanion();

    /**
     * Null only for NotSet.
     */
    private final String stringValue;

    private final TextKey titleKey;

    private final TextKey headline;

    private final TextKey descriptionKey;

    DrainMode(
            String stringValue,
            TextKey titleKey,
            TextKey headline,
            TextKey descriptionKey
    )
    {
        this.stringValue = stringValue;
        this.titleKey = titleKey;
        this.headline = headline;
        this.descriptionKey = descriptionKey;
    }

    public final TextKey getTitleKey()
    {
        return this.titleKey;
    }

    public final TextKey getHeadline()
    {
        return this.headline;
    }

    public final TextKey getDescriptionKey()
    {
        return this.descriptionKey;
    }

    /**
     * Returns the stored string rather than the constant name: Drain gives "DrainTheBucket" and
     * NotSet gives "".
     */
    @Override
    public final String toString()
    {
        String stringValue = this.stringValue;
        return stringValue != null ? stringValue : "";
    }
}
