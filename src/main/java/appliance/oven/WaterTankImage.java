package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Defines the visual states of a water tank.
 *
 * @property imageToken The corresponding name of an image asset representing
 *   each water tank state.
 */
public enum WaterTankImage {
    INSERTED("OV_FillWaterTank_Square"),
    /**
     * INSERTED and NOT_INSERTED share one image token; only UNKNOWN uses a different asset.
     */
    NOT_INSERTED("OV_FillWaterTank_Square"),
    UNKNOWN("OV_FillWaterTank_None");

    private static final EnumEntries<WaterTankImage> entries = EnumEntriesKt.enumEntries(values());
    public static final UnknownFallbackLookup Companion = UnknownFallbackLookup.INSTANCE;
    private final String imageToken;

    WaterTankImage(String str) {
        this.imageToken = str;
    }

    public static EnumEntries<WaterTankImage> getEntries() {
        return entries;
    }

    public final String getImageToken() {
        return this.imageToken;
    }
}
