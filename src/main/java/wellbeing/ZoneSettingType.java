/*
 * Zone setting types, each tied to the string key that getKey returns, which is the constant name
 * with a lowercase first letter; for example, MapSetting gives "mapSetting".
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ZoneSettingType
{
    EverywhereSetting("everywhereSetting"),

    MapSetting("mapSetting"),

    ZoneSetting("zoneSetting");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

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
