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

    /**
     * Dependencies are resolved from the shared container returned by KoinJavaComponent.
     */
    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.java.KoinJavaComponent.getKoin();
    }
}
