package wellbeing;

import enums.EntryList;
import app.ui10.TextHelpers;

/**
 * Where a setting applies; the key is the string form of the scope.
 */
public enum ZoneSettingType
{
    EverywhereSetting("everywhereSetting"),

    MapSetting("mapSetting"),

    ZoneSetting("zoneSetting");

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());

    private final String key;

    ZoneSettingType(String key)
    {
        this.key = key;
    }

    public final String getKey()
    {
        return this.key;
    }
}
