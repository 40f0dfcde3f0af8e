package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Enumerates types of cooking modes for a device.
 */
public enum CookingMode {
    NONE,
    COMBO,
    PURE;

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final EnumEntries<CookingMode> entries = EnumEntriesKt.enumEntries(values());
}
