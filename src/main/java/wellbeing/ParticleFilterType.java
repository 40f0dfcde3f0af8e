package wellbeing;

import enums.EntryList;
import app.api.Keys;
import app.api.TextKey;
import app.ui10.TextHelpers;

/**
 * Filter models with their description keys; NotSet has none.
 */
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

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());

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
