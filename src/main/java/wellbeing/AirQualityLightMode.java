/*
 * Lists the air-quality light modes, each with the text key that describes it. Unknown carries no
 * key, so getDescription returns null for it and callers must allow for that before resolving any
 * text.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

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
