/*
 * Five fixed drawer temperature presets, each pairing a Temperature returned by getRange, a header
 * and a body text key, and a double setpoint that getTemperature and getValue both return. Label,
 * formatting and offset work is handed to ComposeHelpers and TemperatureSettingDefaults with the
 * preset itself as argument, so the enum only supplies data. getItems lists all five in
 * declaration order, Cellar first and Freezer last.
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
 * <p>Presets for the drawer temperature
 * */
public enum DrawerPreset implements MultiTemperatureSetting {
    Cellar(
        new Temperature(7, 45),
        Keys.keyOf("ColdStorage_MidDrawer_7_Header"),
        Keys.keyOf("ColdStorage_MidDrawer_7_Body"),
        7.0
    ),
    /**
     * The setpoint need not equal the Temperature pair: DeliSnacks carries 3 in its Temperature
     * but 3.5 as realTemperature, and ColdDrinks carries 0 but 0.5.
     */
    DeliSnacks(
        new Temperature(3, 37),
        Keys.keyOf("ColdStorage_MidDrawer_3_Header"),
        Keys.keyOf("ColdStorage_MidDrawer_3_Body"),
        3.5
    ),
    ColdDrinks(
        new Temperature(0, 32),
        Keys.keyOf("ColdStorage_MidDrawer_0_Header"),
        Keys.keyOf("ColdStorage_MidDrawer_0_Body"),
        0.5
    ),
    /**
     * The temperature is -2 Celsius, 28 Fahrenheit, as used by the other preset sets.
     */
    MeatFish(
        new Temperature(-2, 28),
        Keys.keyOf("ColdStorage_MultiChillDrawer_0_Header"),
        Keys.keyOf("ColdStorage_MidDrawer_minus2_Body"),
        -0.5
    ),
    Freezer(
        new Temperature(-18, 0),
        Keys.keyOf("ColdStorage_MidDrawer_minus18_Header"),
        Keys.keyOf("ColdStorage_MidDrawer_minus18_Body"),
        -18.0
    );

    public static final DrawerPresetCompanion Companion = new DrawerPresetCompanion();
    private static final EnumEntries<DrawerPreset> ENTRIES = EnumEntriesKt.enumEntries(DrawerPreset.values());
    /**
     * The pair handed to the UI through getRange, kept apart from the setpoint in realTemperature.
     */
    private final Temperature temperature;
    private final TextKey header;
    private final TextKey description;
    /**
     * The value getTemperature and getValue return unchanged, for example -18.0 for Freezer.
     */
    private final double realTemperature;

    DrawerPreset(Temperature temperature, TextKey header, TextKey description, double realTemperature) {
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
     * The title gives the header key and the description gives the body key.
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
        return this == DrawerPreset.Freezer;
    }

    @Override
    public TemperatureSetting withOffset(int tempOffset) {
        return TemperatureSettingDefaults.withOffset(this, tempOffset);
    }

    @Override
    public String formatValue(Temperature temp) {
        // Gives the same text as formatTemperature, since both call the same default with the same
        // arguments.
        return TemperatureSettingDefaults.formatTemperature(this, temp);
    }

    @Override
    public Temperature getRange() {
        return temperature;
    }

    @Override
    public List<DrawerPreset> getItems() {
        // Builds a new list from values() on each call, in declaration order.
        return kotlin.collections.ArraysKt.toList(DrawerPreset.values());
    }

    @Override
    public TextKey getDescription() {
        return description;
    }
}
