/*
 * Converts metric quantities into the units chosen in the user's profile and supplies text keys
 * for the unit labels. Every instance method reads the profile's MeasurementUnits through
 * getSettings, which pulls the app state out of the view model held by lazySettings. If the
 * settings object or a single unit field is null, each getter falls back to its default:
 * kilometres, kilograms, square metres, Celsius or centilitres. The static temperature helpers
 * read no settings and can be called without an instance.
 */
package app.device;

import account.model.AreaUnit;
import account.model.DistanceUnit;
import account.model.MassUnit;
import account.model.MeasurementUnits;
import account.model.TemperatureUnit;
import account.model.VolumeUnit;
import app.api.Keys;
import app.api.TextKey;
import app.care.debugmenu.AppState;
import app.di9.ServiceProvider;
import org.koin.core.Koin;
import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;
import app.viewmodel2.FlowViewModel;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

// Convert units between international and US standard system measurement units
public final class UnitConverter implements KoinComponent {

    /**
     * Multiplies by 9/5 as doubles and then adds 32, so 25 gives 77, 100 gives 212 and -40 gives
     * -40.
     */
    public static double toFahrenheit(double celsius) {
        return 9D / 5D * celsius + 32;
    }

    /** Celsius to Fahrenheit (the same as toFahrenheit), under the name the fridge and climate code call. */
    public static double celsiusToFahrenheit(double celsius) {
        return toFahrenheit(celsius);
    }

    /**
     * Subtracts 32 as a double before scaling, so no integer division occurs; 212 gives 5/9 * 180
     * = 100 before rounding through MathKt.roundToInt.
     */
    public static int fahrenheitToCelsius(int fahrenheit) {
        return kotlin.math.MathKt.roundToInt(5D / 9D * (fahrenheit - 32D));
    }

    /**
     * Created once for each converter in synchronized mode, so concurrent first calls share one
     * resolved view model. getSettings still calls getState again on every conversion.
     */
    public final Object lazySettings = LazyFactory.f(LazyThreadSafetyMode.SYNCHRONIZED,
                                                     new ServiceProvider(this, 22));

    /**
     * Returns kilometres unchanged and divides by 1.609 for miles, so 16.09 becomes 10.0. With no
     * settings or no distance unit, it behaves as kilometres.
     */
    public final double toKilometers(double kiloMeters) {
        DistanceUnit distanceUnit;
        MeasurementUnits it = getSettings();
        if (it == null) {
            distanceUnit = DistanceUnit.KiloMeter;
        } else if ((it.distance) != null) {
            distanceUnit = it.distance;
        } else {
            distanceUnit = DistanceUnit.KiloMeter;
        }
        switch (distanceUnit) {
            case KiloMeter:
                break;
            case Miles:
                kiloMeters = kiloMeters / 1.609;
                break;
            default:
                // Any DistanceUnit constant other than the two listed reaches this default and
                // throws. The same holds for every switch here whose default throws
                // NoWhenBranchMatchedException, so adding an enum constant needs a case in each of
                // them.
                throw new NoWhenBranchMatchedException();
        }
        return kiloMeters;
    }

    /**
     * Returns the area in the user's unit, rounded through MathKt.roundToInt; 10 square metres in feet
     * gives 107.64 before rounding.
     */
    public final int toSquareFeet(double squareMeters) {
        // Gets the unit through getSurfaceUnit, so when no settings are present the value is left
        // in square metres and only rounded.
        AreaUnit surfaceUnit = getSurfaceUnit();
        switch (surfaceUnit) {
            case SquareMeter:
                break;
            case SquareFeet:
                squareMeters = squareMeters * 10.764;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return kotlin.math.MathKt.roundToInt(squareMeters);
    }

    /**
     * Divides by 1000 for kilograms and by 453.6 for any other unit, so 2500 gives 2.5 in
     * kilograms and about 5.51 in pounds.
     */
    public final double toKilograms(double kiloGram) {
        MassUnit massUnit;
        MeasurementUnits it = getSettings();
        if (it == null) {
            massUnit = MassUnit.KiloGram;
        } else if ((it.mass) != null) {
            massUnit = it.mass;
        } else {
            massUnit = MassUnit.KiloGram;
        }
        double v;
        switch (massUnit) {
            case KiloGram:
                v = 1000;
                break;
            // Unlike the other switches, this default does not throw: every unit other than
            // kilograms, including any constant added later, is divided by 453.6.
            default:
                v = 453.6;
                break;
        }
        return kiloGram / v;
    }

    /**
     * Rounds through MathKt.roundToInt after converting, so 21.5 C is rounded from 70.7 when Fahrenheit is
     * selected.
     */
    public final int toDisplayTemperature(double celsius) {
        int it;
        TemperatureUnit temperatureUnit = getTemperatureUnit();
        switch (temperatureUnit) {
            case Celsius:
                it = kotlin.math.MathKt.roundToInt(celsius);
                break;
            case Fahrenheit:
                it = kotlin.math.MathKt.roundToInt(toFahrenheit(celsius));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return it;
    }

    /**
     * A Celsius reading (a sensor's temperature) in the unit the user chose, not rounded: the
     * callers keep the fraction (as a Float) where toDisplayTemperature rounds it.
     */
    public final double convertTemperature(double celsius) {
        double it;
        TemperatureUnit temperatureUnit = getTemperatureUnit();
        switch (temperatureUnit) {
            case Celsius:
                it = celsius;
                break;
            case Fahrenheit:
                it = toFahrenheit(celsius);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return it;
    }

    /**
     * Casts along the chain from the lazy value to the profile's measurementUnits, and a wrong
     * runtime type fails with ClassCastException. The result may be null, and every caller here
     * turns null into a metric default.
     */
    public final MeasurementUnits getSettings() {
        return ((AppState) ((FlowViewModel) ((Lazy<?>) lazySettings).getValue())
                .getState()).getCoreState().getProfile().measurementUnits;
    }

    public final AreaUnit getSurfaceUnit() {
        AreaUnit areaUnit;
        MeasurementUnits it = getSettings();
        if (it == null) {
            areaUnit = AreaUnit.SquareMeter;
        } else if ((it.area) != null) {
            areaUnit = it.area;
        } else {
            areaUnit = AreaUnit.SquareMeter;
        }
        return areaUnit;
    }

    /** The user's area unit (the same as getSurfaceUnit). */
    public final AreaUnit getAreaUnit() {
        return getSurfaceUnit();
    }

    /** An area in square metres in the user's area unit, whole (the same as toSquareFeet). */
    public final int convertArea(double squareMeters) {
        return toSquareFeet(squareMeters);
    }

    public final TextKey getSurfaceUnitLabel() {
        // Compares only against SquareMeter, so SquareFeet and any other area unit get the feet
        // key.
        return getSurfaceUnit() == AreaUnit.SquareMeter ?
               Keys.keyOf("SurfaceDimension_m2_unit") :
               Keys.keyOf("SurfaceDimension_f2_Unit");
    }

    public final TemperatureUnit getTemperatureUnit() {
        TemperatureUnit temperatureUnit;
        MeasurementUnits it = getSettings();
        if (it == null) {
            temperatureUnit = TemperatureUnit.Celsius;
        } else if ((it.temperature) != null) {
            temperatureUnit = it.temperature;
        } else {
            temperatureUnit = TemperatureUnit.Celsius;
        }
        return temperatureUnit;
    }

    /**
     * The default here is centilitres, the same result as when the volume field is null.
     */
    public final VolumeUnit getVolumeUnit() {
        VolumeUnit volumeUnit;
        MeasurementUnits it = getSettings();
        if (it == null) {
            volumeUnit = VolumeUnit.CentiLiter;
        } else if ((it.volume) != null) {
            volumeUnit = it.volume;
        } else {
            volumeUnit = VolumeUnit.CentiLiter;
        }
        return volumeUnit;
    }

    public final TextKey getVolumeUnitLabel() {
        TextKey textKey;
        VolumeUnit volumeUnit = getVolumeUnit();
        switch (volumeUnit) {
            case MilliLiter:
                textKey = Keys.keyOf("Unit_Milliliters");
                break;
            case CentiLiter:
                textKey = Keys.keyOf("Unit_Centiliters");
                break;
            case FluidOunce:
                textKey = Keys.keyOf("Unit_Ounces");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return textKey;
    }

    /**
     * Repeats the kilogram fallback from toKilograms rather than sharing a getter, so the two
     * defaults must be kept in step.
     */
    public final TextKey getWeightUnitLabel() {
        MassUnit massUnit;
        MeasurementUnits it = getSettings();
        if (it == null) {
            massUnit = MassUnit.KiloGram;
        } else if ((it.mass) != null) {
            massUnit = it.mass;
        } else {
            massUnit = MassUnit.KiloGram;
        }
        TextKey textKey;
        switch (massUnit) {
            case KiloGram:
                textKey = Keys.keyOf("Value_Kilograms");
                break;
            // Pounds map to their own text key.
            case Pound:
                textKey = Keys.keyOf("Value_Lbs");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return textKey;
    }

    @Override
    public final Koin getKoin() {
        return SettingsScreens3.getKoin();
    }
}
