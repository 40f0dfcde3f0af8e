/*
 * Three drawer temperature levels, each with an index and a Celsius value, where a colder level
 * has the lower value: 13.0, 10.0 and 6.0. getTemperature and getTempValueCelsius return the same
 * number, and getTemperatureText passes a level to the TemperatureLabels companion for text.
 * serializer returns a lazily built delegate shared by every caller.
 */
package app.coldstorage;

import app.appliance.ServiceProvider;
import app.screens2.LazyFactory;
import kotlin.enums.EnumEntriesKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;

/**
 * <p>temperature level for a drawer</p>
 * */
@Serializable
public enum TempLevel {
    LightlyChilled(
        0,
        13.0
    ),
    Chilled(
        1,
        10.0
    ),
    Cold(
        2,
        6.0
    );

    public static final TemperatureLabels Companion = TemperatureLabels.INSTANCE;
    private static final EnumEntries<TempLevel> ENTRIES = EnumEntriesKt.enumEntries(TempLevel.values());
    /**
     * PUBLICATION mode lets concurrent first reads each build a value, but only the first one
     * stored is kept and seen by all.
     */
    private static final Lazy cachedSerializerDelegate = LazyFactory.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        new ServiceProvider(12)
    );
    private final int index;
    private final double tempValueCelsius;

    TempLevel(int index, double tempValueCelsius) {
         this.index = index;
         this.tempValueCelsius = tempValueCelsius;
    }

    public final int getIndex() {
        return index;
    }

    public final double getTempValueCelsius() {
        return tempValueCelsius;
    }

    /** The level's temperature in Celsius (the same as getTempValueCelsius). */
    public final double getTemperature() {
        return tempValueCelsius;
    }

    /** The level's temperature as text in the user's unit, a dash for none; see the companion. */
    public static String getTemperatureText(TempLevel level) {
        return Companion.getTemperatureText(level);
    }

    public static final Lazy serializer() {
        // Returns the Lazy holder itself, not the value it wraps; callers read its value to get
        // the serializer.
        return cachedSerializerDelegate;
    }
}
