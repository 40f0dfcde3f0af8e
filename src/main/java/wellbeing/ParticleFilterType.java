/*
 * Enumerates the basic particle filter types with the text key of each one's description body.
 * NotSet is the only constant without a key, so getDescription returns null for it alone and a
 * non-null key for every other constant.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;

public enum ParticleFilterType
{
    NotSet(
            (TextKey) null
    ),
    Breeze(
            Keys.keyOf("ParticleFilter_Breeze_Description_Body")
    ),
    Clean(
            Keys.keyOf("ParticleFilter_Clean_Description_Body")
    ),
    Care(
            Keys.keyOf("ParticleFilter_Care_Description_Body")
    ),
    Breathe(
            Keys.keyOf("ParticleFilter_Breathe_Description_Body")
    );

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final TextKey description;

    ParticleFilterType(TextKey description)
    {
        this.description = description;
    }

    public final TextKey getDescription()
    {
        return this.description;
    }
}
