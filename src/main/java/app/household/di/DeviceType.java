/*
 * Device types, each carrying a fixed string label that getLabel returns.
 */
package app.household.di;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceType {
    /**
     * Labels do not always match the constant names. ALL_DEVICE_TYPES uses camel case,
     * FREESTANDING_MULTI_DOOR drops an underscore, the built-in oven and hob use a hyphen or
     * spaces, and NOTHING is empty, so name() cannot stand in for getLabel.
     */
    ALL_DEVICE_TYPES("allDeviceTypes"),
    AIR_PURIFIER("AIR_PURIFIER"),
    ROBOTIC_VACUUM_CLEANER("ROBOTIC_VACUUM_CLEANER"),
    PORTABLE_AIR_CONDITIONER("PORTABLE_AIR_CONDITIONER"),
    WINE_COOLER("WINE_COOLER"),
    MULTI_AIR_PURIFIER("MULTI_AIR_PURIFIER"),
    TUMBLE_DRYER("TUMBLE_DRYER"),
    FREESTANDING_BOTTOM_FREEZER("FREESTANDING_BOTTOM_FREEZER"),
    FREESTANDING_REFRIGERATOR("FREESTANDING_REFRIGERATOR"),
    FREESTANDING_FREEZER("FREESTANDING_FREEZER"),
    FREESTANDING_MULTI_DOOR("FREESTANDING_MULTIDOOR"),
    BUILT_IN_OVEN("BUILT-IN OVEN"),
    BUILT_IN_HOB("BUILT IN HOB"),
    WASHER_DRYER("WASHER_DRYER"),
    WINDOW_AIR_CONDITIONER("WINDOW_AIR_CONDITIONER"),
    WASHING_MACHINE("WASHING_MACHINE"),
    SPLIT_AIR_CONDITIONER("SPLIT_AIR_CONDITIONER"),
    NOTHING("");
/**
 * Read-only view of all constants, in declaration order.
 */
private static final EnumEntries<DeviceType> entries = EnumEntriesKt.enumEntries(values());
public static final TileProvider Companion = new TileProvider();
    private final String value;
    private DeviceType(String str) {
        this.value = str;
    }

    public final String getLabel() {
        return this.value;
    }
}
