/*
 * Enum of brightness bands, each pairing an inclusive value range with display text, an optional
 * title key and a graph intensity; fromValue maps a raw value to its band. MINIMUM, MEDIUM and
 * MAXIMUM cover 1 to 100 with no gaps or overlap, and UNKNOWN is the fallback with no title.
 * getEntries returns the entries list built once from values().
 */
package app.brightness;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.IntProgression;

public enum BrightnessLevel {
    /**
     * Ranges include both ends. The intensity text and graph values are fixed per band and are not
     * derived from the range.
     */
    MINIMUM(new IntProgression(1, 40, 1), "30", Keys.keyOf("Brightness_Low"), 1),
    MEDIUM(new IntProgression(41, 70, 1), "70", Keys.keyOf("Brightness_Medium"), 50),
    MAXIMUM(new IntProgression(71, 100, 1), "100", Keys.keyOf("Brightness_High"), 100),
    UNKNOWN(new IntProgression(-1, -1, 1), "0", null, 0);

    private static final EnumEntries<BrightnessLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final FridgeAppliance Companion = new FridgeAppliance();
    private final int intensityGraph;
    private final String intensityText;
    private final IntProgression range;
    private final TextKey title;

    BrightnessLevel(IntProgression range, String intensityText, TextKey title, int intensityGraph) {
        this.range = range;
        this.intensityText = intensityText;
        this.title = title;
        this.intensityGraph = intensityGraph;
    }

    public static EnumEntries<BrightnessLevel> getEntries() {
        return $ENTRIES;
    }

    public final int getIntensityGraph() {
        return this.intensityGraph;
    }

    public final String getIntensityText() {
        return this.intensityText;
    }

    public final IntProgression getRange() {
        return this.range;
    }

    public final TextKey getTitle() {
        return this.title;
    }

    /** The label a setting summary shows for this level: its title key (null for UNKNOWN). */
    public final TextKey getLabel() {
        return this.title;
    }

    /** The level whose range holds value; UNKNOWN where none does. */
    public static BrightnessLevel fromValue(int value) {
        for (BrightnessLevel level : values()) {
            // UNKNOWN is skipped, so its -1 range never matches here. For example, 40 gives
            // MINIMUM and 41 gives MEDIUM, while 0 or 101 fall through to UNKNOWN.
            if (level != UNKNOWN && value >= level.range.getFirst() && value <= level.range.getLast()) {
                return level;
            }
        }
        return UNKNOWN;
    }
}
