/*
 * Holds fixed lists of appliance id strings as static constants, built once when the class
 * initializes; ApplianceCommands re-exports each list under another name. modelIds has eleven
 * entries, otherIds has four, and each remaining list has a single id, all kept as strings rather
 * than numbers.
 */
package app.appliance13;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ApplianceIds {
    /**
     * INSTANCE is the holder object that ApplianceCommands exposes; the lists themselves are
     * static.
     */
    public static final ApplianceIds INSTANCE = new ApplianceIds();
    public static final List<String> modelIds = CollectionsKt.listOf(new String[]{"914550907", "914550917", "914550914", "914550912", "914550941", "914550905", "914550931", "914550923", "914550918", "914550924", "914550903"});
    public static final List<String> otherIds = CollectionsKt.listOf(new String[]{"914550736", "914550716", "914550735", "914550760"});
    public static final List<String> PrimaryId = CollectionsKt.listOf("914550702");
    public static final List<String> SecondaryId = CollectionsKt.listOf("914555228");
    public static final List<String> TertiaryId = CollectionsKt.listOf("914501015");
    public static final List<String> QuaternaryId = CollectionsKt.listOf("914501115");
}
