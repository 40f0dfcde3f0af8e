/*
 * Lists the air-quality light states, with the same constants and keys as AirQualityLightMode one
 * for one. Unknown holds a null key, which getDescription returns unchanged, so callers must check
 * for null.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;

public enum AirQualityLightState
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

    AirQualityLightState(TextKey description)
    {
        this.description = description;
    }

    public final TextKey getDescription()
    {
        return this.description;
    }
}
