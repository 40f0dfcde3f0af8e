/*
 * Five drawer temperature presets like the plain drawer set, but with their own setpoints and a
 * separate header key for Cellar. Each pairs a Temperature returned by getRange, a header and a
 * body text key, and a double setpoint that getTemperature and getValue both return. Labels,
 * formatting and offsets go through ComposeHelpers and TemperatureSettingDefaults with the preset
 * itself as argument. getItems lists all five in declaration order.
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
 * <p>Presets for the NaDrawer temperature
 * */
public enum NaDrawerPreset implements MultiTemperatureSetting {
    /**
     * The only preset here with a header key of its own; the other four share their header keys
     * with the plain drawer set.
     */
    Cellar(
        new Temperature(7, 45),
        Keys.keyOf("ColdStorage_MidDrawer_7_NA_Header"),
        Keys.keyOf("ColdStorage_MidDrawer_7_Body"),
        7.1000000000000005
    ),
    DeliSnacks(
        new Temperature(3, 37),
        Keys.keyOf("ColdStorage_MidDrawer_3_Header"),
        Keys.keyOf("ColdStorage_MidDrawer_3_Body"),
        3.1
    ),
    ColdDrinks(
        new Temperature(0, 32),
        Keys.keyOf("ColdStorage_MidDrawer_0_Header"),
        Keys.keyOf("ColdStorage_MidDrawer_0_Body"),
        0.5
    ),
    /**
     * The setpoint is -0.7000000000000001 here, against -0.5 in the plain drawer set, while the
     * Temperature pair stays -2 and 28.
     */
    MeatFish(
        new Temperature(-2, 28),
        Keys.keyOf("ColdStorage_MultiChillDrawer_0_Header"),
        Keys.keyOf("ColdStorage_MidDrawer_minus2_Body"),
        -0.7000000000000001
    ),
    Freezer(
        new Temperature(-18, 0),
        Keys.keyOf("ColdStorage_MidDrawer_minus18_Header"),
        Keys.keyOf("ColdStorage_MidDrawer_minus18_Body"),
        -18.0
    );

    public static final NaDrawerPresetCompanion Companion = new NaDrawerPresetCompanion();
    private static final EnumEntries<NaDrawerPreset> ENTRIES = EnumEntriesKt.enumEntries(NaDrawerPreset.values());
    private final Temperature temperature;
    private final TextKey header;
    private final TextKey description;
    /**
     * The value getTemperature and getValue return unchanged, for example 3.1 for DeliSnacks.
     */
    private final double realTemperature;

    NaDrawerPreset(Temperature temperature, TextKey header, TextKey description, double realTemperature) {
        this.temperature = temperature;
        this.header = header;
        this.description = description;
        this.realTemperature = realTemperature;
    }

    @Override
    public double getTemperature() {
        return this.realTemperature;
    }

    /** The setpoint the appliance reports for this preset (the same as getTemperature). */
    public double getValue() {
        return this.realTemperature;
    }

    /**
     * The title gives the header key and getDescription gives the body key.
     */
    @Override
    public TextKey getTitle() {
        return header;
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
        return this == NaDrawerPreset.Freezer;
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
    public List<NaDrawerPreset> getItems() {
        // Builds a new list from values() on each call, in declaration order.
        return kotlin.collections.ArraysKt.toList(NaDrawerPreset.values());
    }

    @Override
    public TextKey getDescription() {
        return description;
    }
}
