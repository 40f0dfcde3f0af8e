/*
 * Five drawer temperature presets like the plain drawer set, except that some carry a second
 * setpoint, the fallback, beside the primary one. The four-argument constructor fills the fallback
 * with Double.MAX_VALUE, so Cellar and Freezer have no real second value. getTemperature returns
 * the primary setpoint, getRealTemperatureFallback the second, and the static fromValue passes a
 * value to the shared TemperatureScaleLookup instance to map it back to a preset. Labels,
 * formatting and offsets go through ComposeHelpers and TemperatureSettingDefaults with the preset
 * as argument.
 */
package app.coldstorage;

import java.util.List;

import app.api.Keys;
import app.api.TextKey;
import app.filter.Temperature;
import app.ui10.ComposeHelpers;
import app.ui10.TemperatureSettingDefaults;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * <p>Presets for the FallbackDrawer temperature
 * */
public enum FallbackDrawerPreset implements MultiTemperatureSetting {
    Cellar(
            new Temperature(7, 45),
            Keys.keyOf("ColdStorage_MidDrawer_7_Header"),
            Keys.keyOf("ColdStorage_MidDrawer_7_Body"),
            7.0
    ),
    /**
     * Here the primary setpoint is 3.0 and 3.5 is the fallback, so both values the other drawer
     * set and this one use can lead back to DeliSnacks.
     */
    DeliSnacks(
            new Temperature(3, 37),
            Keys.keyOf("ColdStorage_MidDrawer_3_Header"),
            Keys.keyOf("ColdStorage_MidDrawer_3_Body"),
            3.0,
            3.5
    ),
    ColdDrinks(
            new Temperature(0, 32),
            Keys.keyOf("ColdStorage_MidDrawer_0_Header"),
            Keys.keyOf("ColdStorage_MidDrawer_0_Body"),
            0.0,
            0.5
    ),
    MeatFish(
            new Temperature(-2, 28),
            Keys.keyOf("ColdStorage_MultiChillDrawer_0_Header"),
            Keys.keyOf("ColdStorage_MidDrawer_minus2_Body"),
            -2.0,
            -0.5
    ),
    Freezer(
            new Temperature(-18, 0),
            Keys.keyOf("ColdStorage_MidDrawer_minus18_Header"),
            Keys.keyOf("ColdStorage_MidDrawer_minus18_Body"),
            -18.0
    );

    /**
     * The shared lookup instance that fromValue delegates to.
     */
    public static final TemperatureScaleLookup Companion = TemperatureScaleLookup.INSTANCE;
    private static final EnumEntries<FallbackDrawerPreset> ENTRIES = EnumEntriesKt.enumEntries(FallbackDrawerPreset.values());
    private final Temperature temperature;
    private final TextKey header;
    private final TextKey description;
    private final double realTemperature;
    /**
     * Double.MAX_VALUE for Cellar and Freezer, a real setpoint for DeliSnacks (3.5), ColdDrinks
     * (0.5) and MeatFish (-0.5).
     */
    private final double realTemperatureFallback;

    FallbackDrawerPreset(Temperature temperature, TextKey header, TextKey description, double realTemperature) {
        this(temperature, header, description, realTemperature, Double.MAX_VALUE);
    }

    FallbackDrawerPreset(Temperature temperature, TextKey header, TextKey description, double realTemperature, double realTemperatureFallback) {
        this.temperature = temperature;
        this.header = header;
        this.description = description;
        this.realTemperature = realTemperature;
        this.realTemperatureFallback = realTemperatureFallback;
    }

    /**
     * The title returns the header key and getDescription returns the body key.
     */
    @Override
    public TextKey getTitle() {
        return header;
    }

    @Override
    public double getTemperature() {
        return this.realTemperature;
    }

    @Override
    public String getLabelKey() {
        return ComposeHelpers.resolveLabel(this);
    }

    @Override
    public String formatTemperature(Temperature temp) {
        return TemperatureSettingDefaults.formatTemperature(this, temp);
    }

    @Override
    public boolean isSelectable() {
        // Only Freezer answers true; the other four presets answer false.
        return this == FallbackDrawerPreset.Freezer;
    }

    @Override
    public TemperatureSetting withOffset(int tempOffset) {
        return TemperatureSettingDefaults.withOffset(this, tempOffset);
    }

    @Override
    public String formatValue(Temperature temp) {
        return TemperatureSettingDefaults.formatTemperature(this, temp);
    }

    @Override
    public Temperature getRange() {
        return temperature;
    }

    @Override
    public TextKey getDescription() {
        return description;
    }

    @Override
    public List<FallbackDrawerPreset> getItems() {
        // Builds a new list from values() on each call, in declaration order.
        return kotlin.collections.ArraysKt.toList(FallbackDrawerPreset.values());
    }

    public double getRealTemperatureFallback() {
        // Callers should treat Double.MAX_VALUE as no fallback rather than as a temperature.
        return realTemperatureFallback;
    }

    /** The preset whose temperature or fallback temperature is [value]; see {@link TemperatureScaleLookup#fromValue}. */
    public static FallbackDrawerPreset fromValue(Double value) {
        return Companion.fromValue(value);
    }
}
