package app.feed5;

import app.api.TextKey;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.device.UnitConverter;


/**
 * Builds shortcut labels from a unit-converted number followed by localized text.
 */
public final class ShortcutLabelProvider
        implements org.koin.core.component.KoinComponent {

    public final UnitConverter resources;

    /**
     * labelResolver is accepted but not stored; only the converter is kept.
     */
    public ShortcutLabelProvider(
            LabelResolver labelResolver,
            UnitConverter resources) {

        this.resources =
                resources;

    }

    /**
     * Format label:
     * "<value> <localized text>"
     */
    public final String formatLabel(
            int value,
            TextKey timeFormatKey) {

        // Value goes through toSquareFeet before formatting, so callers pass the raw value, not
        // the converted one.
        return resources.toSquareFeet(value)
                + " "
                + ResourceStrings.getString2(timeFormatKey);

    }

    /** The user's measurement units, as the insight feeds read them. */
    public final UnitSettings getUnitSettings() {
        return new UnitSettings(resources);
    }

    /**
     * An area given in square metres, in the user's area unit and followed by its unit label; null
     * when no area is known. The measurement system is the one unitSettings gives.
     */
    public final String formatArea(Double squareMeters, account.model.AreaUnit measurementSystem) {
        if (squareMeters == null) {
            return null;
        }
        return resources.convertArea(squareMeters)
                + " "
                + ResourceStrings.getString2(resources.getSurfaceUnitLabel());
    }

    /**
     * A volume given in cubic metres, in the user's unit (cubic feet where the user's area unit is
     * not square metres) and followed by the label of unitKey.
     */
    public final String formatVolume(float cubicMeters, TextKey unitKey) {
        double volume = resources.getAreaUnit() == account.model.AreaUnit.SquareMeter
                ? cubicMeters
                : cubicMeters * 35.3147;
        return Math.round(volume) + " " + ResourceStrings.getString2(unitKey);
    }

    /**
     * Dependencies are resolved from the shared container returned by KoinJavaComponent.
     */
    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.java.KoinJavaComponent.getKoin();
    }
}
