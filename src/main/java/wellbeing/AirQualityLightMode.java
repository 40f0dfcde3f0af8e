package wellbeing;

import enums.EntryList;
import app.api.Keys;
import app.api.TextKey;
import app.ui10.TextHelpers;

/**
 * Auto and PowerOff share one description key, so the text alone cannot tell them apart.
 */
public enum AirQualityLightMode
{
    Unknown(
            (TextKey) null
    ),
    Auto(
            Keys.keyOf("Remote_AirQualityLight_Smart")
    ),
    Manual(
            Keys.keyOf("Remote_AirQualityLight_Body")
    ),
    PowerOff(
            Keys.keyOf("Remote_AirQualityLight_Smart")
    );

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());

    private final TextKey description;

    AirQualityLightMode(TextKey description)
    {
        this.description = description;
    }

    public final TextKey getDescription()
    {
        return this.description;
    }
}
