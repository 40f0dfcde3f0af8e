/*
 * Models the air-warmer levels, each pairing a raw device value (intValue) with a zero-based
 * position (indexValue), a description key, an icon name and an accessibility key.
 * FilterTypeCompanion.findByIntValue turns a raw value back into a level through intValueOf, and
 * lands on Unknown when nothing matches.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;

public enum AirWarmerLevel
{
    /**
     * Unknown has raw value 0, index 3 and null keys and icon, so every getter except the two int
     * ones can return null for it.
     */
    Unknown(
            0,
            3,
            (TextKey) null,
            (String) null,
            (TextKey) null
    ),
    AirWarmer1(
            22,
            0,
            Keys.keyOf("AirWarmer_1DescC"),
            "iconHeat",
            Keys.keyOf("AltText_AirWarmer_Icon")
    ),
    AirWarmer2(
            24,
            1,
            Keys.keyOf("AirWarmer_2DescC"),
            "iconHeat",
            Keys.keyOf("AltText_AirWarmer_2")
    ),
    AirWarmer3(
            26,
            2,
            Keys.keyOf("AirWarmer_3DescC"),
            "iconHeat",
            Keys.keyOf("AltText_AirWarmer_3")
    );

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Exposes the reverse lookup; for example, findByIntValue(24) walks the constants and returns
     * AirWarmer2.
     */
    public static final FilterTypeCompanion Companion = new FilterTypeCompanion();

    private final int intValue;

    private final int indexValue;

    private final TextKey description;

    private final String icon;

    private final TextKey accessibilityDescription;

    AirWarmerLevel(
            int intValue,
            int indexValue,
            TextKey description,
            String icon,
            TextKey accessibilityDescription
    )
    {
        this.intValue = intValue;
        this.indexValue = indexValue;
        this.description = description;
        this.icon = icon;
        this.accessibilityDescription = accessibilityDescription;
    }

    /**
     * Static accessor used by the reverse lookup; a null level throws NullPointerException.
     */
    public static final int intValueOf(AirWarmerLevel level)
    {
        return level.intValue;
    }

    public final int getIntValue()
    {
        return this.intValue;
    }

    public final int getIndexValue()
    {
        return this.indexValue;
    }

    public final TextKey getDescription()
    {
        return this.description;
    }

    public final String getIcon()
    {
        return this.icon;
    }

    public final TextKey getAccessibilityDescription()
    {
        return this.accessibilityDescription;
    }

}
