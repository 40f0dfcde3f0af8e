/*
 * Enumerates particle filter types, each holding the text key of its description body. NotSet and
 * Protect360 hold no key, so getDescription returns null for them and callers must handle that
 * before resolving any text.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;

public enum ParticleFilter360Type
{
    NotSet(
            (TextKey) null
    ),
    Breeze360(
            Keys.keyOf("ParticleFilter_Breeze360_Description_Body")
    ),
    Clean360(
            Keys.keyOf("ParticleFilter_Clean360_Description_Body")
    ),
    Fresh360(
            Keys.keyOf("ParticleFilter_Fresh360_Description_Body")
    ),
    Care360(
            Keys.keyOf("ParticleFilter_Care360_Description_Body")
    ),
    Protect360(
            (TextKey) null
    ),
    Breathe360(
            Keys.keyOf("ParticleFilter_Breathe360_Description_Body")
    ),
    PureAdvantageHEPA(
            Keys.keyOf("ParticleFilter_PureAdvantageHepa_Body")
    );

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Fixed per constant; null only for NotSet and Protect360.
     */
    private final TextKey description;

    ParticleFilter360Type(TextKey description)
    {
        this.description = description;
    }

    public final TextKey getDescription()
    {
        return this.description;
    }
}
