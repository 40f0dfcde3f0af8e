package app.brightness;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each level pairs an inclusive range with a label, a title key and a graph value. UNKNOWN uses
 * the range -1..-1 and a null title, so callers must handle a missing title.
 */
public enum BrightnessLevel {
    MINIMUM(new JA.j(1, 40, 1), "30", Keys.keyOf("Brightness_Low"), 1),
    MEDIUM(new JA.j(41, 70, 1), "70", Keys.keyOf("Brightness_Medium"), 50),
    MAXIMUM(new JA.j(71, 100, 1), "100", Keys.keyOf("Brightness_High"), 100),
    UNKNOWN(new JA.j(-1, -1, 1), "0", null, 0);

    /**
     * Built once from values(), so it follows the declaration order above.
     */
    private static final EnumEntries<BrightnessLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final FridgeAppliance Companion = new FridgeAppliance();
    private final int intensityGraph;
    private final String intensityText;
    private final JA.j range;
    private final TextKey title;

    BrightnessLevel(JA.j range, String intensityText, TextKey title, int intensityGraph) {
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

    public final JA.j getRange() {
        return this.range;
    }

    public final TextKey getTitle() {
        return this.title;
    }
}
