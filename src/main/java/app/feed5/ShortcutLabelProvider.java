package app.feed5;

import app.api.TextKey;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.device.UnitConverter;

import app.screens2.SettingsScreens3;

/**
 * Builds shortcut labels from a unit-converted number followed by localized text.
 */
public final class ShortcutLabelProvider
        implements gE.a_2 {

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

    /**
     * Dependencies are resolved from the shared container returned by SettingsScreens3.
     */
    @Override
    public final P9.b_2 v0() {
        return SettingsScreens3.getKoin();
    }
}
